package com.garrilix.walk.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.AdPosition
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
class RewardDialogsTest {
    private val backend = Backend.start()
    private val events = mutableListOf<Any>()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Subscribe fun onClose(event: GoldCloseEvent) { events += event }
    @Subscribe fun onRefresh(event: RefreshHomeEvent) { events += event }
    @Subscribe fun onYunDong(event: YunDongEvent) { events += event }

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

    private fun waitFor(what: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun BaseDialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun goldDialogShowsTheServersGoldAndClosingMovesThePageOn() {
        val dialog = GoldDialogFragment.newInstance()
        dialog.setData("ad", null, AdPosition.POSITION_HOME, "7", "", RefreshHomeEvent.POSITION_HOME_MAIN, "金币领取")
        dialog.show(activity.supportFragmentManager, "gold")
        waitFor { dialog.isResumed && dialog.text(R.id.tv_content) == "+120金币" }

        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        waitFor { !dialog.isShowing() && events.size == 2 }
        assertEquals(RefreshHomeEvent.POSITION_HOME_MAIN, (events[0] as RefreshHomeEvent).position)
        assertEquals("金币领取", (events[1] as GoldCloseEvent).type)
    }

    @Test
    fun bubbleRedPacketClaimsAfterItsVideo() {
        val dialog = NewLmkHongbaoDialogFragment.newInstance()
        dialog.showDialog(activity.supportFragmentManager, "lmk", "12", YunDongEvent.POSITION_MONEY_RED)
        waitFor { dialog.isResumed }
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        waitFor { events.isNotEmpty() }
        val claim = events.single() as YunDongEvent
        assertEquals(listOf("12", true, YunDongEvent.POSITION_MONEY_RED), listOf(claim.taskId, claim.isShowVideo, claim.position))
        assertFalse(dialog.isShowing())
    }

    @Test
    fun redPacketsPayOnceAndTheZeroThresholdWithdrawPaysTheBalanceOut() {
        val results = mutableListOf<Int>()
        val withdraw = HongBaoTxPresenter(activity) { results += it }
        withdraw.withdraw()
        waitFor { ShadowToast.getTextOfLatestToast() == "余额不足0.01元" }

        fun open(): String {
            val packet = NewBYHongBaoDialogFragment.newInstance()
            packet.setData("", 0, BaiYuanListBean())
            packet.show(activity.supportFragmentManager, "by")
            waitFor { packet.isResumed }
            packet.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
            waitFor { packet.text(R.id.tv_confirm) == "知道了" }
            return packet.text(R.id.tv_content).also { packet.dismiss() }
        }
        assertEquals("+0.5元", open())
        assertEquals("已领取", open())

        withdraw.withdraw()
        waitFor { results == listOf(1) }
        assertEquals("提现成功，0.5元已到账", ShadowToast.getTextOfLatestToast())
    }
}
