package com.garrilix.walk.home.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.waitUntil
import com.garrilix.walk.R
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialogk.KNewSignInTaskDialog
import com.garrilix.walk.dialogk.KNewUserRedPacketDialog
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment
import com.garrilix.walk.dialog.TxGuideDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.home.activity.AtmWithDrawActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.lxj.xpopup.core.BasePopupView
import java.time.Duration

/** The withdraw jobs as a user does them, from the walk app's start on its step tab. */
@RunWith(RobolectricTestRunner::class)
class StepTabWithdrawTest {
    private val backend = AnswerPages.backend()
    /**
     * The activity is built as each test instance is made, so every test begins at a fresh app
     * start.
     */
    private val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    private val home = controller.get()
    /**
     * first() throws if the step tab is not hosted.
     */
    private val step = home.supportFragmentManager.fragments.first { it is NewHomeStepFragment }

    @Before
    fun start() {
        // Granted before the flows start, since the phone checks need the phone state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE")
        waitUntil { home.findViewById<TextView>(R.id.userGoldTv)?.text?.toString() == "1200" }
    }

    @After
    fun stop() {
        controller.destroy()
        backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the header's view [id] once the header's one-second double-tap guard has passed. */
    private fun tapHeader(id: Int) {
        Thread.sleep(1010)
        home.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Only the newest instance counts, and only while resumed, so a dismissed dialog reads as not
     * shown.
     */
    private inline fun <reified T : Fragment> dialog(): View? =
        step.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.takeIf { it.isResumed }?.view

    /**
     * Popups are added as direct children of the decor view; the last one is the topmost.
     */
    private inline fun <reified T : View> popup(): T? = (home.window.decorView as ViewGroup).children.filterIsInstance<T>().lastOrNull()

    /** Presses [button] of the system dialog that shows next (Alipay's, the captcha's, the one-key check's); its title. */
    private fun answerDialog(button: Int): String {
        // This waits until an AlertDialog is both the latest and showing.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(button).performClick()
        // Resetting clears the latest dialog, so the next call waits for a new one rather than
        // finding this one again.
        ShadowDialog.reset()
        idle()
        // The title is read after the tap, from the dialog kept here.
        return shadowOf(dialog).title.toString()
    }

    /** The step tab's task row titled [title], with every row laid out. */
    private fun taskRow(title: String): View {
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        // A height spec of 0 is UNSPECIFIED, so all rows become children; the search below only
        // sees laid-out children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.children.first { it.findViewById<TextView>(R.id.task_title_tv)?.text == title }
    }

    @Test
    fun headerCashWithdrawBindsAlipayPassesTheChecksTheServerAsksForAndPaysTheBalanceOnce() {
        // This gives the balance of 0.30 that the cash dialog shows.
        AnswerPages.openRedPacket(home, backend)
        tapHeader(R.id.withdrawMoneyTv)
        waitUntil { dialog<MoneyWithdrawDialogFragment>() != null }
        val cash = dialog<MoneyWithdrawDialogFragment>()!!
        assertEquals("0.30", cash.findViewById<TextView>(R.id.moneyTv).text)
        cash.findViewById<View>(R.id.withdrawTv).performClick()
        waitUntil { dialog<WithdrawSelectDialogFragment>() != null }
        // Alipay is bound first (cancelled in Alipay, then agreed); then the server asks for the captcha
        // and the phone check (one-key declined: the SMS page).
        val alipay = dialog<WithdrawSelectDialogFragment>()!!.findViewById<View>(R.id.aliLay)
        alipay.performClick()
        // Cancelling the authorization fails the binding with a toast, and no withdraw follows.
        assertEquals("支付宝授权", answerDialog(DialogInterface.BUTTON_NEGATIVE))
        assertEquals("绑定支付宝失败，请稍后再试！", ShadowToast.getTextOfLatestToast())
        alipay.performClick()
        // The dialogs come in this order: authorization, captcha, then the one-key check, which is
        // declined.
        assertEquals(listOf("支付宝授权", "安全验证", "本机号码一键验证"), listOf(DialogInterface.BUTTON_POSITIVE,
            DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { answerDialog(it) })
        // The SMS page is built from the started intent, which is only recorded and not run.
        val sms = Robolectric.buildActivity(MessageAuthActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        sms.findViewById<EditText>(R.id.phoneEt).setText("13800000000")
        sms.findViewById<View>(R.id.sendTv).performClick()
        // The code is read only after the backend has issued it for this number.
        waitUntil { backend.smsCode("13800000000") != null }
        sms.findViewById<EditText>(R.id.codeEt).setText(backend.smsCode("13800000000"))
        sms.findViewById<View>(R.id.confirmTv).performClick()
        waitUntil { sms.isFinishing }
        // The step tab goes on with the withdraw 300 ms after the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        waitUntil { popup<TaskWithdrawSuccessDialog>() != null }
        assertEquals(listOf("+0.3元", "已提现到支付宝"), listOf(R.id.tv_money, R.id.tv_tips).map { popup<TaskWithdrawSuccessDialog>()!!.findViewById<TextView>(it).text.toString() })
        // A 1e-9 delta allows for double sums; the full 0.3 has been paid out.
        assertEquals(0.0, backend.balance(), 1e-9)
        cash.findViewById<View>(R.id.recordTv).performClick()
        val records = Robolectric.buildActivity(NewWithDrawDataActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Exactly one record: this test's one withdraw.
        waitUntil { records.findViewById<RecyclerView>(R.id.recordRv).adapter!!.itemCount == 1 }
    }

    @Test
    fun taskWithdrawRowPaysInTwoStepsAroundTheCaptcha() {
        taskRow("每日提现").performClick()
        // The server asks for the phone check (one-key: passed) before step 1 and the captcha before step 2.
        assertEquals(listOf("本机号码一键验证", "安全验证"), List(2) { answerDialog(DialogInterface.BUTTON_POSITIVE) })
        waitUntil { popup<TaskWithdrawSuccessDialog>() != null }
        assertEquals("+0.3元", popup<TaskWithdrawSuccessDialog>()!!.findViewById<TextView>(R.id.tv_money).text.toString())
        waitUntil { taskRow("每日提现").findViewById<TextView>(R.id.task_state_tv).text == "已完成" }
    }

    @Test
    fun headerGoldWithdrawOpensTheWithdrawPageWhichPaysWithinTheBalanceAndRefusesAboveIt() {
        AnswerPages.openRedPacket(home, backend)
        tapHeader(R.id.withdrawTv)
        val splash = Robolectric.buildActivity(InnerSplashActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        waitUntil { splash.get().isFinishing }
        // The withdraw page is started by the splash, not by the home activity.
        val page = Robolectric.buildActivity(AtmWithDrawActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup().get()
        val balance = page.findViewById<TextView>(R.id.balanceTv)
        waitUntil { balance.text == "0.30" }

        page.findViewById<View>(R.id.withdrawTv).performClick()
        // The first amount takes the whole 0.30.
        waitUntil { balance.text == "0.00" }
        assertEquals(0.0, backend.balance(), 1e-9)
        // 1 yuan is above the balance: the server's refusal is shown and nothing is paid.
        page.findViewById<RadioGroup>(R.id.amountGroup).getChildAt(1).performClick()
        page.findViewById<View>(R.id.withdrawTv).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "余额不足，提现失败" }
        // The refused withdraw leaves the balance at 0.
        assertEquals(0.0, backend.balance(), 1e-9)
    }

    /** Before a first withdraw the guide follows the new-user packet and the sign-in; closed, the random offer comes. */
    private fun randomOffer(): BasePopupView {
        Thread.sleep(1010) // the guide dialog shows once a second at most, across app starts too
        waitUntil { popup<KNewUserRedPacketDialog>() != null }
        popup<KNewUserRedPacketDialog>()!!.findViewById<View>(R.id.closeTv).performClick()
        // The looper is advanced past the delay before the next start popup shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitUntil { popup<KNewSignInTaskDialog>() != null }
        popup<KNewSignInTaskDialog>()!!.findViewById<View>(R.id.closeIv).performClick()
        waitUntil { dialog<TxGuideDialogFragment>() != null }
        dialog<TxGuideDialogFragment>()!!.findViewById<View>(R.id.closeTv).performClick()
        // Same delay before the random offer shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitUntil { popup<BasePopupView>()?.findViewById<TextView>(R.id.tv_title)?.text == "随机提现" }
        return popup<BasePopupView>()!!
    }

    @Test
    fun closedStartPopupsLeadThroughTheWithdrawGuidesToTheWithdrawPage() {
        randomOffer().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(AtmWithDrawActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRandomOfferGivenUpClosesWithoutAWithdraw() {
        val offer = randomOffer()
        val cancel = offer.findViewById<TextView>(R.id.tv_cancel)
        assertEquals(listOf("放弃", View.VISIBLE), listOf(cancel.text.toString(), cancel.visibility))
        cancel.performClick()
        idle()
        assertEquals(false, offer.isShow)
        // No started activity: giving up opens no page.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }
}
