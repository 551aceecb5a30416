package com.garrilix.common.utils

import android.content.Context
import com.garrilix.common.R
import com.lxj.xpopup.XPopup

/** Builders and the plain confirm dialog the popups of the app share. */
object DialogUtils {
    /** A popup builder for [context]'s screen. */
    @JvmStatic
    fun createBuilder(context: Context): XPopup.Builder = XPopup.Builder(context)

    /** Asks [content] with cancel/confirm and runs [onConfirm] on confirm. */
    @JvmStatic
    fun showConfirmDialog(context: Context, content: String, onConfirm: () -> Unit) {
        createBuilder(context)
            .asConfirm("提示", content, "取消", "确定", { onConfirm() }, null, false, R.layout.dialog_common_confirm)
            .show()
    }
}
