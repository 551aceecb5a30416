package com.garrilix.lswifi.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.lswifi.R
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening the user pages the way the app does, for the tests of this package. */
internal object UserPages {
    /**
     * Runs the tasks now due on the main looper without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 10 s, sleeping so that network threads make progress. Fails the test if the
     * condition never holds.
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Each call takes the next started intent from the queue, so an intent is read only once.
     */
    fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The main screen's fourth tab, once the server's rows are shown. */
    fun openTabFour(): ToolUserFragment {
        val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup().get()
        // The tab is chosen through the bottom navigation as a user would. idle() then lets the
        // fragment be committed.
        main.requireViewById<BottomNavigationView>(com.weldeza.home.R.id.bottom_navigation).selectedItemId =
            com.weldeza.home.R.id.navigation_four
        idle()
        val page = main.supportFragmentManager.fragments.single { it is ToolUserFragment } as ToolUserFragment
        // The rows come from the server, so wait until the adapter has some.
        waitUntil { page.mDatabind.rvUser.adapter!!.itemCount > 0 }
        return page
    }

    /** Taps the row titled [text] of the user page's list. */
    fun clickRow(page: ToolUserFragment, text: String) {
        val list: RecyclerView = page.mDatabind.rvUser
        // A height spec of 0 is UNSPECIFIED, so every row is laid out and can be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, list.measuredHeight)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.requireViewById<TextView>(R.id.tvUserTitle).text == text }.performClick()
    }

    /** The page a tap handed to BaseReplaceFragmentActivity, shown in that activity. */
    inline fun <reified F : Fragment> openedPage(): Pair<Activity, F> {
        // Checks that the tap started BaseReplaceFragmentActivity, then builds that activity from
        // the same intent.
        val intent = nextStarted()
        assertEquals(BaseReplaceFragmentActivity::class.java.name, intent.component!!.className)
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        idle()
        return host to host.supportFragmentManager.fragments.single() as F
    }
}
