package com.garrilix.walk.guide

import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.event.ContinueSignEvent
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.walk.R
import com.google.gson.Gson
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
import unnamed.ResultObserver
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
class GuidesTest {
    private val backend = Backend.start()
    private val events = mutableListOf<Any>()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Subscribe fun onGuide(event: HomeGuideEvent) { events += event }
    @Subscribe fun onTouch(event: GuideTouchEvent) { events += event }
    @Subscribe fun onSign(event: ContinueSignEvent) { events += event }

    @Before
    fun setUp() {
        SpHelper.putString(NetworkRequest2.KEY_BASE_URL, backend.baseUrl)
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun signInPopupSignsTodayAndTheServerGivesTheDaysGoldOnce() {
        val week = Gson().fromJson("""{"daily_gold":[{"day":1,"gold":40,"is_today":true,"is_signed":0},{"day":2,"gold":60}]}""",
            SignInDataHomeBean::class.java)
        val closed = mutableListOf<Int>()
        GuideHomeHelper.getInstance(activity).showSignInDialog(week) { closed += it }
        idle()
        val decor = activity.window.decorView
        assertEquals(2, decor.findViewById<RecyclerView>(R.id.signInRv).adapter!!.itemCount)
        decor.findViewById<ImageView>(R.id.signInBtn).performClick()
        idle()
        assertEquals(1051, (events.single() as ContinueSignEvent).getType())
        assertTrue(closed.isEmpty())

        // The page then signs on the server: today's gold once, nothing on a second try.
        val answers = mutableListOf<String?>()
        repeat(2) { n ->
            NetworkRequest2.getInstance(getAppViewModel()).signIn("1", "1", ResultObserver({ answers += it?.gold }, {}))
            repeat(250) { if (answers.size <= n) { idle(); Thread.sleep(20) } }
        }
        assertEquals(listOf("40", null), answers)
    }

    @Test
    fun withdrawGuideEndsOnATapOnItsTargetAndIsDone() {
        val group = FrameLayout(activity)
        group.addView(TextView(activity).apply { id = R.id.withdrawMoneyTv; text = "提现" })
        activity.setContentView(group)
        assertTrue(GuideMainUtils.isWithdrawGuideEnable())

        GuideMainUtils.showWithdrawGuide(group, activity)
        idle()
        assertTrue(GuideMainUtils.isGuideShowing())
        val index = GuideMainUtils.getGuideIndex(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE)
        assertEquals(listOf(index to HomeGuideEvent.Status.START), events.map { (it as HomeGuideEvent).position to it.status })

        activity.window.decorView.findViewById<ImageView>(R.id.atmTxIv).performClick()
        idle()
        assertFalse(GuideMainUtils.isGuideShowing())
        assertFalse(GuideMainUtils.isWithdrawGuideEnable())
        val end = events[1] as HomeGuideEvent
        assertEquals(listOf(index, HomeGuideEvent.Status.END, true), listOf(end.position, end.status, end.isNext))
        assertEquals(4, (events[2] as GuideTouchEvent).position)
        assertTrue(GuideMainUtils.isGuiding())
    }
}
