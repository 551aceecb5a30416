package com.garrilix.walk.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/** Base of the walk dialog fragments: tells whether it is showing and calls back when dismissed. */
open class BaseDialogFragment : DialogFragment() {
    private var dismissListener: (() -> Unit)? = null

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * This is false while there is no dialog, before creation or after destruction.
     */
    open fun isShowing(): Boolean = dialog?.isShowing == true

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every way of closing, after DialogFragment's own handling.
        dismissListener?.invoke()
    }
}
