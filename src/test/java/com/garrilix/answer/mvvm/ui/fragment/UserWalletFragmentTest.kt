package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.confirmLatestDialog
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.tap
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.tapInRow
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.waitForToast
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.waitUntil
import com.garrilix.walk.home.activity.AtmWithDrawActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserWalletFragmentTest {

    @Test
    fun walletShowsTheServersTiersAndAWithdrawRunsTheStepsTheServerAsksForThenLowersTheOneBalance() {
        val backend = AnswerPages.backend()
        // Needed for the phone number check among the withdraw steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
        var controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        AnswerPages.openRedPacket(controller.get(), backend)
        // Opened again, the app's wallet shows the packet's money.
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        val wallet = AnswerPages.openWallet(home)
        val list = wallet.mDatabind.rvWithdraw
        // The packet's 0.3 yuan, shown with two decimals.
        assertEquals("0.30", wallet.mDatabind.tvMoney.text.toString())
        assertEquals("Lv.1 新手", wallet.mDatabind.tvLevelTitle.text.toString())

        // The 2 yuan tier is above the balance.
        tapInRow(list, 1, R.id.stv_status_btn)
        waitForToast("账户余额不足\n无法提现")

        // 0.3 yuan with nothing bound: WeChat binding, the phone check, the reward video, the captcha, then the payout.
        tapInRow(list, 0, R.id.stv_status_btn)
        // Three system dialogs come in order: WeChat binding, phone check, captcha. The reward
        // video between them needs no tap.
        confirmLatestDialog()
        waitForToast("绑定微信成功")
        confirmLatestDialog()
        waitForToast("手机号认证成功")
        confirmLatestDialog()
        // The whole 0.30 is paid out, leaving 0.00.
        waitUntil { wallet.mDatabind.tvMoney.text.toString() == "0.00" }

        // The withdraw page and the records read the same balance.
        shadowOf(home).clearNextStartedActivities()
        tap(wallet.mDatabind.tvBtnWithdraw)
        val page = Robolectric.buildActivity(AtmWithDrawActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil { page.findViewById<TextView>(com.garrilix.walk.R.id.balanceTv).text == "0.00" }
        tap(wallet.mDatabind.tvWithdrawDetail)
        val records = Robolectric.buildActivity(NewWithDrawDataActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // One record, for the payout just made.
        waitUntil { records.findViewById<RecyclerView>(com.garrilix.walk.R.id.recordRv).adapter!!.itemCount == 1 }
        backend.stop()
        controller.destroy()
    }
}
