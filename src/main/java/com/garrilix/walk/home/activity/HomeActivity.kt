package com.garrilix.walk.home.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.mvvm.ext.setupBottomNavigation
import com.garrilix.mvvm.ext.setupFragmentPager
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.wifixld.ui.fragment.WifiConnectionFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The walk app's launcher: a pager of the home pages under a bottom bar of tabs (step, Wi-Fi,
 * idioms, wallet). The pager holds the four pages in tab order.
 */
class HomeActivity : AppCompatActivity(), NavigationBarView.OnItemSelectedListener {

    companion object {
        /**
         * isForeground is true only between this activity's onResume and onPause.
         */
        @JvmField var popupState = 0
        @JvmField var isForeground = false
        @JvmField var pendingState = 0
    }

    private val navigationIds = listOf(R.id.walk_tab_step, R.id.walk_tab_wifi, R.id.walk_tab_ccy, R.id.walk_tab_me)
    /**
     * Must stay in the same order as navigationIds; a tab's index there picks the page here.
     */
    private val pages = listOf<Fragment>(NewHomeStepFragment.newInstance(), WifiConnectionFragment(), AnswerIdiomNewFragment(), UserWalletFragment())
    private lateinit var viewPager: ViewPager2
    private lateinit var bottomNavigation: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walk_home)
        viewPager = findViewById(R.id.view_pager)
        bottomNavigation = findViewById(R.id.bottom_navigation)
        // Swiping is off, so only the bottom bar changes the page.
        viewPager.isUserInputEnabled = false
        viewPager.setupFragmentPager(this, pages)
        bottomNavigation.setupBottomNavigation(navigationIds)
        bottomNavigation.setOnItemSelectedListener(this)
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val index = navigationIds.indexOf(item.itemId)
        // An id not in the list returns false, so the bar does not select that item.
        if (index < 0) return false
        // false jumps straight to the page, without the scroll animation.
        viewPager.setCurrentItem(index, false)
        return true
    }

    /** Only the idiom page exists of the pages the event names; the others leave the tab as it is. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeViewPageEvent(event: HomeViewPageEvent) {
        when (event.page) {
            // Setting the selected item calls onNavigationItemSelected, and that moves the pager.
            HomeViewPageEvent.HOME_CCY_PAGE -> bottomNavigation.selectedItemId = R.id.walk_tab_ccy
        }
    }
}
