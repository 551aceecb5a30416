package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

/** A plain dialog that shows the view it is given, on a transparent window; [fullWidth] spans the screen. */
class SimpleDialog(context: Context?, private val fullWidth: Boolean) : Dialog(context!!) {
    /**
     * A null context already threw at construction through context!!. Without fullWidth the window
     * keeps the platform's default width.
     */
    fun setView(view: View) {
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (fullWidth) window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
