package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/** A withdraw's result: title, amount and tips; the button closes it and goes on playing. */
@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    activity: Activity,
    private val money: String,
    private val title: String,
    private val tips: String,
    private val withdrawType: Int,
    private val callback: () -> Unit
) : BaseCenterPopupView(activity) {
    /**
     * Both result dialogs share dialog_withdraw_result, so the four ids used by showResult must
     * exist in it.
     */
    override fun getImplLayoutId() = R.layout.dialog_withdraw_result

    override fun onCreate() {
        super.onCreate()
        // withdrawType 2 means Alipay and any other value WeChat. The tips go on a second line
        // under the account line.
        showResult(this, title, "${money}元", if (withdrawType == 2) "已提现到支付宝\n$tips" else "已提现到微信\n$tips") {
            // The popup is dismissed before the callback runs, so the caller acts with the dialog
            // already closing.
            dismiss()
            callback()
        }
    }
}

/** A task reward paid out: title, amount and the account of withdraw [type] (2 Alipay, else WeChat); closing it calls back. */
@SuppressLint("ViewConstructor")
class TaskWithdrawSuccessDialog(
    activity: Activity,
    private val title: String,
    private val tx: String,
    private val type: String,
    private val scene: Int,
    private val callback: () -> Unit
) : BaseCenterPopupView(activity) {
    override fun getImplLayoutId() = R.layout.dialog_withdraw_result

    override fun onCreate() {
        super.onCreate()
        // Here type is a String compared with "2", unlike withdrawType's Int, so 2 as a number
        // would not match.
        showResult(this, title, "${tx}元", if (type == "2") "已提现到支付宝" else "已提现到微信") {
            dismiss()
            callback()
        }
    }
}

/**
 * The ids must be in the popup's layout. Otherwise findViewById returns null and setting the text
 * throws.
 */
private fun showResult(popup: BaseCenterPopupView, title: String, money: String, tips: String, onButton: () -> Unit) {
    popup.findViewById<TextView>(R.id.tv_title).text = title
    popup.findViewById<TextView>(R.id.tv_money).text = money
    popup.findViewById<TextView>(R.id.tv_tips).text = tips
    popup.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { onButton() }
}

/** Energy used up: the button takes the free energy through [callback]. */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(activity: Activity, private val callback: () -> Unit) : BaseCenterPopupView(activity) {
    override fun getImplLayoutId() = R.layout.dialog_energy_over

    override fun onCreate() {
        super.onCreate()
        // Confirm does not dismiss. AnswerQYFragment closes the dialog when the energy result
        // arrives.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { callback() }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}

/** The limited activity: sign up, read its rules, or close. */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog(activity: Activity, private val callback: Callback) : BaseCenterPopupView(activity) {
    interface Callback {
        fun onConfirm()
        fun onRuleClick()
        fun onDismiss()
    }

    override fun getImplLayoutId() = R.layout.dialog_limited_activity

    override fun onCreate() {
        super.onCreate()
        // Confirm and rules leave the popup open. Only close or another dismissal ends it.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { callback.onConfirm() }
        findViewById<TextView>(R.id.tv_rule).setOnClickListener { callback.onRuleClick() }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    /**
     * Runs on every dismissal, whether from the close button or any other way the popup is
     * dismissed.
     */
    override fun onDismiss() {
        super.onDismiss()
        callback.onDismiss()
    }
}
