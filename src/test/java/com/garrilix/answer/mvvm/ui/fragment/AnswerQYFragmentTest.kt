package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.confirmLatestDialog
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.tap
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.tapInRow
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.waitForToast
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.waitUntil
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
class AnswerQYFragmentTest {
    /**
     * JUnit makes a new instance per test and runs these initialisers in order. The backend's URL
     * is therefore saved before the home activity starts.
     */
    private val backend = AnswerPages.backend()
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
    private val page = AnswerPages.openAnswerScreen(home.get())
    /**
     * Dialog searches go through this window's views.
     */
    private val root get() = page.requireActivity().window.decorView

    @After
    fun stop() {
        home.destroy()
        backend.stop()
    }

    @Test
    fun theScreenOpensAtStageTwoFilledFromTheServerAndFreeEnergyAddsAChanceOnce() {
        assertEquals(View.VISIBLE, page.mDatabind.answerLayoutTwo.visibility)
        assertEquals(View.GONE, page.mDatabind.panelTextView.visibility)
        // These values come from the server's stage. btnFour's 3 becomes 4 after the free energy
        // below.
        assertEquals("5", page.mDatabind.btnThree.text.toString())
        assertEquals("3", page.mDatabind.btnFour.text.toString())
        // A stage without a hint (cg_msg null) binds as an empty one.
        page.mViewModel.hintText.value = null
        page.mDatabind.executePendingBindings()
        tap(page.mDatabind.btnFour)
        val take = findByText("免费领体力")
        tap(take)
        // Once: the dialog closes and the count goes from 3 to 4, not higher.
        waitUntil { !take.isAttachedToWindow && page.mDatabind.btnFour.text.toString() == "4" }
    }

    @Test
    fun gameTasksClaimOnceAndTheDialogClosesWhenNoneIsLeft() {
        tap(page.mDatabind.btnTwo)
        // Read before the second tab is tapped, because one RecyclerView shows both tabs.
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        // The second tab is tapped while the first tab's list is on its way: each list stays with its tab.
        tap(findByText(page.getString(R.string.answer_task_tab_two)))
        // Tab two shows 2 tasks, while tab one's 3 are stored under key 1.
        waitUntil { list.adapter?.itemCount == 2 && homeViewModel().taskMap[1]?.size == 3 }
        tap(findByText(page.getString(R.string.answer_task_tab_one)))
        waitUntil { list.adapter?.itemCount == 3 }
        tapInRow(list, 1, R.id.stv_btn)
        // Claiming row 1 pays 0.2 yuan, and the dialog closes when no task is left.
        waitForToast("恭喜您领了0.2元")
        waitUntil { !list.isAttachedToWindow }
    }

    @Test
    fun smsCheckRefusesABadPhoneAndAnEmptyCodeThenSendsAndClosesOnTheRightCode() {
        tap(page.mDatabind.btnSix)
        val phone = findByHint(R.string.answer_security_phone_hint)
        val getCode = findByText("获取验证码")
        val submit = findByText("提交")
        // Four digits fail the phone check before any code is sent.
        phone.setText("1234")
        tap(getCode)
        waitForToast("手机号不正确")
        phone.setText("13800138000")
        // A valid phone with no code is refused before anything is sent.
        tap(submit)
        waitForToast("短信验证码不能为空")
        tap(getCode)
        waitForToast("获取成功")
        // The send button hides once a code has been sent.
        assertEquals(View.GONE, getCode.visibility)
        val code = findByHint(R.string.answer_security_code_hint)
        // A wrong code keeps the dialog open; only the backend's code for this phone closes it.
        code.setText("000000")
        tap(submit)
        waitForToast("验证码错误")
        code.setText(backend.smsCode("13800138000"))
        tap(submit)
        waitUntil { !submit.isAttachedToWindow }
    }

    @Test
    fun withdrawWayMustBeChosenThenAlipayBindsAndPaysOut() {
        // Puts 0.3 yuan on the balance first, so the payout has money to send.
        AnswerPages.openRedPacket(home.get(), backend)
        tap(page.mDatabind.btnFive)
        // With no way bound, withdrawing asks the user to choose one first.
        tap(findByText("立即提现"))
        waitForToast("请选择提现方式授权绑定")
        tap(findByText("微信"))
        // WeChat binding waits for a confirm on a system dialog.
        confirmLatestDialog()
        waitForToast("绑定微信成功")
        tap(findByText("支付宝"))
        // Alipay binds straight away, with no dialog.
        waitForToast("绑定支付宝成功")
        tap(findByText("立即提现"))
        waitForToast("提现成功0.3元")
    }

    @Test
    fun setupSwitchesTheMusicAndOpensTheRules() {
        tap(page.mDatabind.btnThree)
        val music = findByText("背景音乐：开")
        tap(music)
        assertEquals("背景音乐：关", music.text.toString())
        // Saved at once under this key. A default of true makes a missing value fail the check.
        assertFalse(SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
        tap(findByText("活动规则"))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        // The rules open in the web page, showing the backend's agreement file.
        assertEquals(backend.baseUrl + "files/agreement.html", opened.getStringExtra("Url"))
    }

    private fun homeViewModel() = ViewModelProvider(page)[AnswerHomeViewModel::class.java]

    private fun findByText(text: String): TextView {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText matches substrings without regard to case, so the exact text is
        // checked again; single fails on none or on duplicates.
        return found.single { (it as TextView).text.toString() == text } as TextView
    }

    private fun findByHint(hint: Int): EditText {
        val text = page.getString(hint)
        val found = ArrayList<View>()
        fun walk(v: View) {
            if (v is EditText && v.hint?.toString() == text) found.add(v)
            // EditText hints are matched by walking the whole view tree.
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(root)
        return found.single() as EditText
    }
}
