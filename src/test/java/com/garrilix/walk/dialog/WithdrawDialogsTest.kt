package com.garrilix.walk.dialog

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.walk.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.backend as startBackend
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.waitUntil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.AliBindPresenter
import unnamed.HomeActionCallback
import unnamed.ResultObserver

@RunWith(RobolectricTestRunner::class)
class WithdrawDialogsTest {
    private val backend = startBackend()
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val said = ArrayList<String>()

    @After
    fun stop() = backend.stop()

    private fun loadInfo(): HomeWithdrawMoneyInfo {
        var info: HomeWithdrawMoneyInfo? = null
        NetworkRequest2.getInstance(BaseViewModel()).withdrawInfo(ResultObserver({ info = it }, {}))
        waitUntil { info != null }
        return info!!
    }

    @Test
    fun cashDialogLeadsToTheWayChoiceAndBindsAlipayThroughItsAuthorisation() {
        val info = loadInfo()
        val select = WithdrawSelectDialogFragment.newInstance()
        val bind = AliBindPresenter(host, object : HomeActionCallback {
            override fun onWechatResult(data: WechatBean?) {}
            override fun onBindWechatFail(errMsg: String) {}
            override fun onAliResult() { said.add("ali bound") }
            override fun onBindAliFail(error: String?) { said.add("ali failed: $error") }
            override fun oneKeyLogin(token: String?, accessCode: String?) {}
            override fun openMessageAuth(token: String?, accessCode: String?) {}
        })
        select.setOnSelectListener { type -> said.add("type $type"); if (type == 1) bind.bindAli() }
        val cash = MoneyWithdrawDialogFragment.newInstance()
        cash.setCallback(object : MoneyWithdrawDialogFragment.Callback {
            override fun onWithdrawClick() = select.showDialog(host.supportFragmentManager, info)
            override fun onRecordClick() { said.add("records") }
        })
        cash.showDialog(host.supportFragmentManager, info)
        waitUntil { cash.isShowing() }
        assertEquals("0.00", cash.requireView().findViewById<TextView>(R.id.moneyTv).text)
        cash.requireView().findViewById<TextView>(R.id.recordTv).performClick()
        cash.requireView().findViewById<TextView>(R.id.withdrawTv).performClick()
        waitUntil { select.isShowing() }
        assertEquals("已绑定", select.requireView().findViewById<TextView>(R.id.wechatStateTv).text)
        assertEquals("未绑定，点击绑定", select.requireView().findViewById<TextView>(R.id.aliStateTv).text)

        // Cancelled in Alipay the binding fails; agreed, the server binds the account.
        for (button in listOf(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE)) {
            val before = ShadowAlertDialog.getLatestAlertDialog()
            val count = said.size
            (select.requireView().findViewById<TextView>(R.id.aliStateTv).parent as View).performClick()
            waitUntil { ShadowAlertDialog.getLatestAlertDialog() !== before }
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
            waitUntil { said.size == count + 2 }
        }
        assertEquals(listOf("records", "type 1", "ali failed: 支付宝授权已取消", "type 1", "ali bound"), said)
        assertTrue(loadInfo().isBind_ali)
    }

    @Test
    fun rtaGrantIsPaidOnceAfterTheVideo() {
        HomeRtaWithdrawDialog.show(host, true, { said.add("paid $it") }, { said.add("closed") })
        waitUntil { host.window.decorView.findViewById<TextView>(R.id.moneyTv)?.text == "0.3" }
        host.window.decorView.findViewById<TextView>(R.id.submitTv).performClick()
        waitUntil { said.isNotEmpty() }
        // Nothing is left to grant: the target dialog closes at once.
        TargetWithdrawDialog.show(host, { said.add("paid $it") }, { said.add("closed") })
        waitUntil { said.size == 2 }
        assertEquals(listOf("paid 0.3", "closed"), said)
    }
}
