/*
 * Asks the user to confirm withdrawing privacy consent, with a subtitle built from a string
 * resource and the app's name. The confirm path calls the caller back with true and then
 * dismisses. The cancel path only dismisses, so this class never sends false through the callback.
 */
package com.garrilix.lswifi.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.garrilix.lswifi.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppHelper
import unnamed.OneArgCallback

class WithdrawPrivacyDialog(context: Context, private val onConfirm: OneArgCallback<Boolean, Unit>) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener { onConfirmClick(it) }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener { onCancelClick(it) }
        // The app's name fills the format argument of the withdraw_privacy string.
        findViewById<TextView>(R.id.tv_sub_title).text =
            context.getString(R.string.withdraw_privacy, AppHelper.appName(context))
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The callback gets true before the dialog closes.
        onConfirm.invoke(true)
        dismiss()
    }

    override fun getPopupWidth(): Int = 0
    override fun getPopupHeight(): Int = 0
}
