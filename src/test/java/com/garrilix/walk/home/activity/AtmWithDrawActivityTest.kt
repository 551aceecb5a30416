package com.garrilix.walk.home.activity

import android.content.Intent
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.walk.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.backend as startBackend
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.waitUntil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import unnamed.ResultObserver

@RunWith(RobolectricTestRunner::class)
class AtmWithDrawActivityTest {
    private val backend = startBackend()

    @After
    fun stop() = backend.stop()

    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun withdrawsWithinTheBalanceRefusesAboveItAndListsTheRecord() {
        // 0.8 yuan of red packets in the balance.
        var opened = 0
        for (packet in listOf("new_user_red", "baiyuan_open")) {
            NetworkRequest2.getInstance(BaseViewModel()).openRedPacket(packet, ResultObserver({ opened++ }, {}))
        }
        waitUntil { opened == 2 }
        // The home header's gold withdraw opens the inner splash, whose ad leads to this page.
        val splash = Robolectric.buildActivity(InnerSplashActivity::class.java,
            Intent().putExtra(InnerSplashActivity.KEY_JUMP_TYPE, 10)).setup()
        waitUntil { splash.get().isFinishing }
        val page = Robolectric.buildActivity(AtmWithDrawActivity::class.java, nextStarted()).setup().get()
        val balance = page.findViewById<TextView>(R.id.balanceTv)
        waitUntil { balance.text == "0.80" }

        page.findViewById<TextView>(R.id.withdrawTv).performClick()
        waitUntil { balance.text == "0.50" }
        assertEquals(0.5, backend.balance(), 1e-9)
        assertEquals(3, shadowOf(page).resultCode)
        assertEquals("+0.3", page.window.decorView.findViewById<TextView>(R.id.moneyTv).text.toString())

        // 1 yuan is above the balance: the server's refusal is shown and nothing is paid.
        page.findViewById<RadioGroup>(R.id.amountGroup).getChildAt(1).performClick()
        page.findViewById<TextView>(R.id.withdrawTv).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "余额不足，提现失败" }
        assertEquals(0.5, backend.balance(), 1e-9)

        page.findViewById<TextView>(R.id.recordTv).performClick()
        val records = Robolectric.buildActivity(NewWithDrawDataActivity::class.java, nextStarted()).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recordRv)
        waitUntil { list.adapter!!.itemCount == 1 }
    }
}
