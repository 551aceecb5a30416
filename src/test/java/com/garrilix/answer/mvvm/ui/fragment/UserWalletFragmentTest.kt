package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.confirmLatestDialog
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.tapInRow
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.waitForToast
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.waitUntil
import com.garrilix.walk.home.activity.HomeActivity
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
    fun walletShowsTheServersTiersAndAWithdrawRunsTheStepsTheServerAsksForThenLowersTheBalance() {
        val backend = AnswerPages.backend()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        val pager = home.requireViewById<ViewPager2>(com.garrilix.walk.R.id.view_pager)
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        waitUntil { home.supportFragmentManager.fragments.any { it is UserWalletFragment } }
        val wallet = home.supportFragmentManager.fragments.single { it is UserWalletFragment } as UserWalletFragment
        val list = wallet.mDatabind.rvWithdraw
        waitUntil { list.adapter!!.itemCount == 3 }
        assertEquals("1.50", wallet.mDatabind.tvMoney.text.toString())
        assertEquals("Lv.1 新手", wallet.mDatabind.tvLevelTitle.text.toString())

        // The 2 yuan tier is above the balance.
        tapInRow(list, 1, R.id.stv_status_btn)
        waitForToast("账户余额不足\n无法提现")

        // 0.3 yuan with nothing bound: WeChat binding, the phone check, the reward video, the captcha, then the payout.
        tapInRow(list, 0, R.id.stv_status_btn)
        confirmLatestDialog()
        waitForToast("绑定微信成功")
        confirmLatestDialog()
        waitForToast("手机号认证成功")
        confirmLatestDialog()
        waitUntil { wallet.mDatabind.tvMoney.text.toString() == "1.20" }
        backend.stop()
        controller.destroy()
    }
}
