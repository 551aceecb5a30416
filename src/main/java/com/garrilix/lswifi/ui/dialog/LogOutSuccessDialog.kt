/*
 * Shows a notice that the account was cancelled. It uses XPopup's confirm builder on a custom
 * layout, and tapping outside or pressing back does not close it. Confirming dismisses the dialog
 * and then runs the caller's callback.
 */
package com.garrilix.lswifi.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.lswifi.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.NoArgCallback

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(context: FragmentActivity, private val onConfirm: NoArgCallback<Unit>) : CenterPopupView(context) {
    override fun show(): BasePopupView {
        return XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm("注销成功", "",
                "", "",
                { confirm() }, null, true, R.layout.dialog_log_out_success)
            .show()
    }

    private fun confirm() {
        dismiss()
        onConfirm.invoke()
    }
}
