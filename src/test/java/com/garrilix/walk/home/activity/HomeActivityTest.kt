package com.garrilix.walk.home.activity

import android.net.ConnectivityManager
import android.os.Looper
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.walk.R
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun startsWithTabsAndSwitchesByTapAndByEvent() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val tabs = home.get().requireViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(listOf("走路", "WiFi", "成语", "我的"), (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
        // isForeground is a shared flag: true after setup, false once paused.
        assertTrue(HomeActivity.isForeground)

        tabs.selectedItemId = R.id.walk_tab_me
        assertEquals(R.id.walk_tab_me, tabs.selectedItemId)

        // Only the idiom page is named by an event and held here; the others leave the tab as it is.
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_VIDEO_PAGE))
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
        assertEquals(R.id.walk_tab_me, tabs.selectedItemId)
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
        // The switch to the idiom tab is posted, so the looper must run before the tab is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.walk_tab_ccy, tabs.selectedItemId)

        home.pause()
        assertFalse(HomeActivity.isForeground)
        home.destroy()
        // Destroying the activity unregisters it from EventBus.
        assertFalse(EventBus.getDefault().isRegistered(home.get()))
    }

    @Test
    fun theStepTabsHeaderListensToTheNetworkUntilTheAppCloses() {
        // Started so that the step header gets its data and registers its callback.
        val backend = AnswerPages.backend()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val connectivity = shadowOf(home.get().getSystemService(ConnectivityManager::class.java))
        // Matched by class-name prefix so that nested and lambda classes of the binder count as
        // well.
        fun headerCallbacks() = connectivity.networkCallbacks.filter { it.javaClass.name.startsWith(NewMainStepItemViewBinder::class.java.name) }
        // The header registers its callback only after loading, so wait for it.
        AnswerPages.waitUntil { headerCallbacks().isNotEmpty() }
        // Every callback of the header must be gone once the activity is destroyed.
        home.pause().stop().destroy()
        assertEquals(emptyList<Any>(), headerCallbacks())
        backend.stop()
    }
}
