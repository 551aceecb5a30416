// Stand-in for the NetEase (YiDun) captcha SDK (com.netease.nis.captcha, not served on Maven Central):
// validate() shows a small dialog; when the user taps "验证" the listener gets a validate token for the
// app to check on its server, and "关闭" closes it as the user would close the real captcha.
package com.netease.nis.captcha

import android.app.AlertDialog
import android.app.Dialog
import java.util.UUID

class Captcha private constructor() {
    enum class CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private var configuration: CaptchaConfiguration? = null
    private var dialog: Dialog? = null

    fun init(configuration: CaptchaConfiguration): Captcha = apply { this.configuration = configuration }

    /**
     * Shows a plain dialog instead of the SDK's captcha challenge; this stub never calls onError.
     */
    fun validate() {
        val config = configuration ?: return
        val listener = config.listener
        listener?.onReady()
        dialog = AlertDialog.Builder(config.context ?: return)
            .setTitle("安全验证")
            .setPositiveButton("验证") { _, _ ->
                listener?.onValidate("true", "validate-" + UUID.randomUUID(), "")
                listener?.onClose(CloseType.VERIFY_SUCCESS_CLOSE)
            }
            .setNegativeButton("关闭") { _, _ -> listener?.onClose(CloseType.USER_CLOSE) }
            .show()
    }

    fun destroy() {
        dialog?.dismiss()
        dialog = null
        configuration = null
    }

    companion object {
        private val instance = Captcha()

        @JvmStatic
        fun getInstance(): Captcha = instance
    }
}
