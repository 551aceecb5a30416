package com.garrilix.walk.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.home.model.FloatingHbModel
import com.garrilix.common.bean.GoldBean
import unnamed.HomeLifecycleCallback
import org.junit.After
import org.junit.Assert.assertEquals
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
    /**
     * Built again for each test instance, so dialogs from one test never reach another.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Before
    fun setUp() {
        SpHelper.putString(NetworkRequest2.KEY_BASE_URL, backend.baseUrl)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Up to 250 rounds with a 20 ms sleep, about 5 s, running the main looper each round.
     */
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
    fun redPacketsPayOnceAndTheZeroThresholdWithdrawPaysTheBalanceOut() {
        val results = mutableListOf<Int>()
        val withdraw = HongBaoTxPresenter(activity) { results += it }
        // The balance starts at zero, so the first withdrawal is refused.
        withdraw.withdraw()
        waitFor { ShadowToast.getTextOfLatestToast() == "余额不足0.01元" }

        fun open(): String {
            val packet = NewBYHongBaoDialogFragment.newInstance()
            // An empty id and zero amount; the backend decides what is paid.
            packet.setData("", 0, BaiYuanListBean())
            packet.show(activity.supportFragmentManager, "by")
            waitFor { packet.isResumed }
            packet.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
            waitFor { packet.text(R.id.tv_confirm) == "知道了" }
            return packet.text(R.id.tv_content).also { packet.dismiss() }
        }
        assertEquals("+0.5元", open())
        // The second opening of the same packet pays nothing.
        assertEquals("已领取", open())

        // The balance is now 0.5, which the zero threshold lets out; the callback gets 1.
        withdraw.withdraw()
        waitFor { results == listOf(1) }
        assertEquals("提现成功，0.5元已到账", ShadowToast.getTextOfLatestToast())

        // The floating red packet gives its gold while its claims last.
        val golds = mutableListOf<Int?>()
        val floating = FloatingHbModel(object : HomeLifecycleCallback {
            override fun onSuccess(bean: GoldBean?, msg: String) { golds += bean?.gold }
            override fun onError(errMsg: String) { golds += null }
        })
        // Each request waits for its reply before the next, so the answers line up with the calls.
        // Three claims give 88 each and the fourth fails.
        repeat(4) { n -> floating.request(); waitFor { golds.size > n } }
        assertEquals(listOf(88, 88, 88, null), golds)
    }
}
