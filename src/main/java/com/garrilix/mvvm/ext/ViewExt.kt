package com.garrilix.mvvm.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Shows [fragments] as the pager's pages, in order, all kept alive. */
fun ViewPager2.setupFragmentPager(activity: FragmentActivity, fragments: List<Fragment>) {
    offscreenPageLimit = fragments.size.coerceAtLeast(1)
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int) = fragments[position]
    }
}

/** Shows every item's label and drops the long-press tooltip of the items [ids]. */
fun BottomNavigationView.setupBottomNavigation(ids: List<Int>) {
    labelVisibilityMode = BottomNavigationView.LABEL_VISIBILITY_LABELED
    ids.forEach { id -> findViewById<View>(id)?.setOnLongClickListener { true } }
}
