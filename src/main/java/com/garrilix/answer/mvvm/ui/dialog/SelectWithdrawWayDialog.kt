/*
 * Lets the user choose WeChat or Alipay as the withdrawal target and starts authorisation for
 * whichever one is not yet bound. A way counts as bound when the answer-home data flags it or the
 * view model's matching bind LiveData holds true. onCreate uses that rule to preselect a way, and
 * WeChat wins when both are bound. The field selectedWay mirrors the binding's selectedWay, and
 * both bind-result observers rewrite it. WeChat authorisation comes back as an EventBus
 * BindWXEvent that is forwarded to bindWechat, so the dialog stays on the bus from onCreate to
 * onDestroy. submit sends the amount with "1" for WeChat or "2" for Alipay.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.AdPosition
import com.garrilix.common.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mContext) {

    private var binding: DialogSelectWithdrawWayBinding? = null

    // -1: none selected, 0: WeChat, 1: Alipay
    private var selectedWay = -1


    override fun getImplLayoutId(): Int = R.layout.dialog_select_withdraw_way

    private fun observeViewModel() {
        mVm.wechatBindResult.observe(this) {
            // A false result restores the earlier selection: Alipay (1) if it is already bound,
            // otherwise none (-1); a true one shows WeChat (0) selected.
            if (!it) {
                val alipay = mVm.answerHome.value?.data?.bind_ali == true
                        || mVm.alipayBindSuccessLiveData.value == true
                selectedWay = if (alipay) 1 else -1

                binding?.selectedWay = selectedWay

                ToastUtil.showShort("绑定微信失败")
            } else {
                selectedWay = 0
                binding?.selectedWay = selectedWay
                ToastUtil.showShort("绑定微信成功")
            }
        }

        // This mirrors the WeChat observer: on false it falls back to WeChat if that is bound,
        // otherwise -1. Unlike that observer, it shows its toast after either branch.
        mVm.alipayBindSuccessLiveData.observe(this) {
            if (!it) {
                val wechat = mVm.answerHome.value?.data?.bind_wx == true
                        || mVm.wechatBindResult.value == true
                selectedWay = if (wechat) 0 else -1

                binding?.selectedWay = selectedWay
            } else {
                selectedWay = 1
                binding?.selectedWay = selectedWay
            }
            ToastUtil.showShort(if (it) "绑定支付宝成功" else "绑定支付宝失败")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        // Only events with a non-empty code and the BIND_WX_WITHDRAW position are handled, so
        // WeChat codes meant for other positions are ignored here.
        if (event != null
            && !TextUtils.isEmpty(event.code)
            && TextUtils.equals(event.position, "${AdPosition.BIND_WX_WITHDRAW}")
        ) {
            mVm.bindWechat(event.code)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        // EventBus rejects a subscriber registered twice, so this registration is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
        observeViewModel()
        binding = DataBindingUtil.bind<DialogSelectWithdrawWayBinding>(popupImplView)?.apply {
            clickHandler = WithdrawClickHandler()
            val ali = mVm.answerHome.value?.data?.bind_ali == true
                    || mVm.alipayBindSuccessLiveData.value == true
            val wx = mVm.answerHome.value?.data?.bind_wx == true
                    || mVm.wechatBindResult.value == true

            // Both bound gives 0, only Alipay gives 1, and neither gives -1. The qualified name
            // sets the dialog field, while the bare selectedWay on the next line is the binding's
            // variable inside apply.
            this@SelectWithdrawWayDialog.selectedWay = when {
                wx -> 0
                ali -> 1
                else -> -1
            }
            selectedWay = this@SelectWithdrawWayDialog.selectedWay
        }
    }

    inner class WithdrawClickHandler {
        fun dismissDialog() = dismiss()

        fun selectWechat() {
            // The field becomes 0 at once. The binding is only updated here when WeChat is already
            // bound; otherwise the wechatBindResult observer updates it after authorizeWechat.
            selectedWay = 0
            val wxBind = mVm.answerHome.value?.data?.bind_wx == true
                    || mVm.wechatBindResult.value == true
            if (!wxBind) {
                mVm.authorizeWechat(context)
            } else {
                binding?.selectedWay = 0
            }
        }

        fun selectAlipay() {
            // The same pattern applies to Alipay, with alipayBindSuccessLiveData's observer
            // updating the binding after authorizeAlipay.
            selectedWay = 1
            val aliBind = mVm.answerHome.value?.data?.bind_ali == true
                    || mVm.alipayBindSuccessLiveData.value == true
            if (!aliBind) {
                mVm.authorizeAlipay()
            } else {
                binding?.selectedWay = 1
            }
        }

        fun submit() {
            if (selectedWay == -1) {
                ToastUtil.showShort("请选择提现方式授权绑定")
                return
            }

            // A null withdrawal amount is sent as an empty string.
            mVm.withdraw(
                mVm.withdrawalAmount.value ?: "",
                if (selectedWay == 0) "1" else "2"
            )
        }
    }
}
