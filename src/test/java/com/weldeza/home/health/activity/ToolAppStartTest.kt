package com.weldeza.home.health.activity

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.weldeza.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ToolAppStartTest {
    /**
     * Takes the activity last started through the application and checks its class. It then builds
     * the next screen from that same intent, so whatever the sender put on the intent reaches it.
     */
    private fun <T : Activity> next(type: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun openGuide(): ToolGuideActivity {
        Robolectric.buildActivity(HomeSplashActivity::class.java).setup()
        return next(ToolGuideActivity::class.java)
    }

    @Test
    fun theLauncherOpensTheGuideWhoseLastPageFinishesIntoTheMainScreen() {
        val guide = openGuide()
        val pager = guide.requireViewById<ViewPager2>(R.id.vp_guide)
        assertEquals(3, pager.adapter!!.itemCount)
        // Lets pending main-thread work run so the pager's page fragments exist before their views
        // are looked up.
        ShadowLooper.idleMainLooper()
        // Assumes the fragment manager lists the pages in pager order, so only the third page
        // shows its finish control.
        val finishControls = guide.supportFragmentManager.fragments.map { it.requireView().requireViewById<View>(R.id.tv_finish) }
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), finishControls.map { it.visibility })

        finishControls[2].performClick()
        assertTrue(guide.isFinishing)
        next(ToolHuaWeiMainActivity::class.java)
    }

    @Test
    fun backReleasedOnTheGuideAlsoLeavesForTheMainScreen() {
        val guide = openGuide()
        // Only the release is sent, with no key-down before it, and that alone must finish the
        // guide.
        guide.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(guide.isFinishing)
        next(ToolHuaWeiMainActivity::class.java)
    }
}
