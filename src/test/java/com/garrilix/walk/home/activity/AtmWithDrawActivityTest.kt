package com.garrilix.walk.home.activity

import android.app.AlertDialog
import android.content.Intent
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.walk.R
import com.garrilix.walk.WithdrawTests.startBackend
import com.garrilix.walk.WithdrawTests.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AtmWithDrawActivityTest {
    private val backend = startBackend()

    @After
    fun stop() = backend.stop()

    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun withdrawsWithinTheBalanceOnceBoundRefusesAboveItAndListsTheRecord() {
        // The home header's gold withdraw opens the inner splash, whose ad leads to this page.
        val splash = Robolectric.buildActivity(InnerSplashActivity::class.java,
            Intent().putExtra(InnerSplashActivity.KEY_JUMP_TYPE, 10)).setup()
        waitUntil { splash.get().isFinishing }
        val page = Robolectric.buildActivity(AtmWithDrawActivity::class.java, nextStarted()).setup().get()
        val balance = page.findViewById<TextView>(R.id.balanceTv)
        waitUntil { balance.text == "1.50" }

        // WeChat is not bound yet: the authorisation comes first, then the 0.3 withdraw goes through.
        page.findViewById<TextView>(R.id.withdrawTv).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { balance.text == "1.20" }
        assertEquals(1.2, backend.balance(), 1e-9)
        assertEquals(3, shadowOf(page).resultCode)
        assertEquals("+0.3", page.window.decorView.findViewById<TextView>(R.id.moneyTv).text.toString())

        // 5 yuan is above the balance: the server's refusal is shown and nothing is paid.
        val amounts = page.findViewById<RadioGroup>(R.id.amountGroup)
        amounts.getChildAt(2).performClick()
        page.findViewById<TextView>(R.id.withdrawTv).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("余额不足") == true }
        assertEquals(1.2, backend.balance(), 1e-9)

        page.findViewById<TextView>(R.id.recordTv).performClick()
        val records = Robolectric.buildActivity(NewWithDrawDataActivity::class.java, nextStarted()).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recordRv)
        waitUntil { list.adapter!!.itemCount == 1 }
    }
}
