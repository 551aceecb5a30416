package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** A withdraw has arrived: the amount (WeChat's or, payType 2, Alipay's icon); [onClose] runs when it closes. */
@SuppressLint("ViewConstructor")
class NewWithdrawSuccessDialog(
    context: Context,
    private val money: String,
    private val scene: Int,
    private val payType: Int,
    private val onClose: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_popup

    override fun onCreate() {
        super.onCreate()
        // payType 2 shows Alipay's icon; any other value shows WeChat's.
        findViewById<ImageView>(R.id.typeIv).setImageResource(if (payType == 2) R.mipmap.tx_icon_zfb_blue else R.mipmap.dialog_icon_wechat_top)
        findViewById<TextView>(R.id.titleTv).setText(R.string.withdraw_success_title)
        // Prefixed, so "0.3" reads "+0.3".
        findViewById<TextView>(R.id.moneyTv).text = "+$money"
        findViewById<TextView>(R.id.submitTv).setText(R.string.withdraw_continue)
        // Both buttons only dismiss. onClose runs once, from onDismiss.
        findViewById<TextView>(R.id.submitTv).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.closeTv).setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every way of closing, including back and tapping outside.
        onClose()
    }

    companion object {
        @JvmStatic
        fun show(context: Context, money: String, scene: Int, payType: Int, onClose: () -> Unit) {
            XPopup.Builder(context).asCustom(NewWithdrawSuccessDialog(context, money, scene, payType, onClose)).show()
        }
    }
}
