package com.garrilix.walk.home.activity

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.event.AdPosition
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.common.utils.NumberFormatUtils
import com.garrilix.common.utils.ToastUtil
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.hjq.bar.TitleBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountManager
import unnamed.AliBindPresenter
import unnamed.HomeActionCallback
import unnamed.ResultObserver
import unnamed.WxBindPresenter

/**
 * The withdraw page: the balance, an amount and the way (WeChat or Alipay, bound here when it is
 * not yet); a withdraw the server pays shows the success popup and sets result code 3 for the page
 * that opened this one.
 */
@Route(path = "/b_walk_feed/AtmWithDrawActivity")
class AtmWithDrawActivity : AppCompatActivity(), HomeActionCallback {
    private val viewModel: BaseViewModel by viewModels()
    private var info: HomeWithdrawMoneyInfo? = null
    /**
     * The first amount, "0.3", starts out checked.
     */
    private var amount = AMOUNTS[0]
    private lateinit var wxBindPresenter: WxBindPresenter
    private lateinit var aliBindPresenter: AliBindPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_atm_withdraw)
        EventBus.getDefault().register(this)
        wxBindPresenter = WxBindPresenter(this, this)
        aliBindPresenter = AliBindPresenter(this, this)
        findViewById<TitleBar>(R.id.titleLay).setTitle(getString(R.string.withdraw_atm_title))
        val amountGroup = findViewById<RadioGroup>(R.id.amountGroup)
        for (value in AMOUNTS) {
            val button = RadioButton(this)
            button.text = value + "元"
            // The chosen amount is sent as this text, unchanged.
            button.setOnClickListener { amount = value }
            amountGroup.addView(button)
            // The check comes after addView because RadioGroup gives a button without an id its id
            // when the button is added.
            if (value == amount) amountGroup.check(button.id)
        }
        findViewById<TextView>(R.id.withdrawTv).setOnClickListener { withdraw() }
        findViewById<TextView>(R.id.recordTv).setOnClickListener {
            startActivity(android.content.Intent(this, NewWithDrawDataActivity::class.java))
        }
        loadInfo()
    }

    private fun loadInfo() {
        NetworkRequest2.getInstance(viewModel).withdrawInfo(ResultObserver({
            info = it
            findViewById<TextView>(R.id.balanceTv).text = NumberFormatUtils.format2Digits(it?.money ?: 0.0)
        }, { ToastUtil.showShort(it.errMsg) }))
    }

    private fun withdraw() {
        // Until the info has loaded, or when loading failed, a tap does nothing.
        val info = info ?: return
        // Alipay only when its button is checked; otherwise the withdraw goes to WeChat.
        val alipay = findViewById<RadioButton>(R.id.aliRb).isChecked
        // An unbound way is bound first. The bind's result marks it bound and calls withdraw
        // again.
        if (alipay && !info.isBind_ali) {
            aliBindPresenter.bindAli()
        } else if (!alipay && !info.isBind_wx) {
            wxBindPresenter.bindWechat(POSITION)
        } else {
            // "2" is Alipay and "1" is WeChat, as in CashModel.
            NetworkRequest2.getInstance(viewModel).withdraw(AccountManager.getInstance().userId, amount, if (alipay) "2" else "1", ResultObserver({
                // Result code 3 is set on every paid withdraw; the balance reloads afterwards.
                setResult(3)
                loadInfo()
                // When the answer lacks them, the chosen amount and pay type 0 are shown instead.
                NewWithdrawSuccessDialog.show(this, it?.money ?: amount, 4, it?.payType ?: 0) {}
            }, { ToastUtil.showShort(it.errMsg) }))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent) {
        // Only WeChat codes for this page's position are taken; bind events for other screens are
        // ignored.
        if (event.position == POSITION) wxBindPresenter.onWechatCode(event.code)
    }

    override fun onWechatResult(data: WechatBean?) {
        // Only the local flag changes; the retried withdraw relies on it rather than on a reload
        // of the info.
        info?.setBind_wx(true)
        withdraw()
    }

    override fun onAliResult() {
        info?.setBind_ali(true)
        withdraw()
    }

    override fun onBindWechatFail(errMsg: String) = ToastUtil.showShort(errMsg)

    override fun onBindAliFail(error: String?) = ToastUtil.showShort(error)

    override fun oneKeyLogin(token: String?, accessCode: String?) {}

    override fun openMessageAuth(token: String?, accessCode: String?) {}

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private val AMOUNTS = arrayOf("0.3", "1", "5", "10")
        private val POSITION = AdPosition.WITHDRAW.toString()
    }
}
