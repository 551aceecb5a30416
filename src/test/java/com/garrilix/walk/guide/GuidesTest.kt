package com.garrilix.walk.guide

import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuidesTest {
    private val events = mutableListOf<Any>()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Subscribe fun onGuide(event: HomeGuideEvent) { events += event }
    @Subscribe fun onTouch(event: GuideTouchEvent) { events += event }

    @Before
    fun setUp() {
        // Registered before each test so that the START event of the guide is caught.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun withdrawGuideEndsOnATapOnItsTargetAndIsDone() {
        // The guide points at withdrawMoneyTv, so that view has to be in the content.
        val group = FrameLayout(activity)
        group.addView(TextView(activity).apply { id = R.id.withdrawMoneyTv; text = "提现" })
        activity.setContentView(group)
        assertTrue(GuideMainUtils.isWithdrawGuideEnable())

        GuideMainUtils.showWithdrawGuide(group, activity)
        idle()
        assertTrue(GuideMainUtils.isGuideShowing())
        val index = GuideMainUtils.getGuideIndex(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE)
        // Showing the guide posts exactly one event, START at the withdraw guide's index.
        assertEquals(listOf(index to HomeGuideEvent.Status.START), events.map { (it as HomeGuideEvent).position to it.status })

        // atmTxIv belongs to the guide overlay, found through the decor view.
        activity.window.decorView.findViewById<ImageView>(R.id.atmTxIv).performClick()
        idle()
        assertFalse(GuideMainUtils.isGuideShowing())
        assertFalse(GuideMainUtils.isWithdrawGuideEnable())
        val end = events[1] as HomeGuideEvent
        // The END event has isNext true, so the next guide may follow.
        assertEquals(listOf(index, HomeGuideEvent.Status.END, true), listOf(end.position, end.status, end.isNext))
        // Then a touch event for position 4 is posted. Guiding stays on while the withdraw guide
        // itself is marked done.
        assertEquals(4, (events[2] as GuideTouchEvent).position)
        assertTrue(GuideMainUtils.isGuiding())
    }
}
