/*
 * Stand-in for the Alipay SDK's account authorisation (com.alipay.sdk.app.AuthTask; it needs the
 * Alipay app): authV2 asks the user in a dialog and hands back what Alipay answers: resultStatus
 * "9000" with an auth_code on "同意", "6001" (cancelled) on "取消".
 */
package com.alipay.sdk.app

import android.app.Activity
import android.app.AlertDialog
import java.util.UUID

class AuthTask(private val activity: Activity) {
    /**
     * Ignores authInfo; Alipay's authV2(String, boolean) returns this map synchronously rather
     * than through a callback.
     */
    fun authV2(authInfo: String, callback: (Map<String, String>) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("支付宝授权")
            .setMessage("同意本应用获取你的支付宝账户信息")
            .setPositiveButton("同意") { _, _ ->
                callback(mapOf("resultStatus" to "9000", "result" to "success=true&result_code=200&auth_code=" + UUID.randomUUID()))
            }
            .setNegativeButton("取消") { _, _ -> callback(mapOf("resultStatus" to "6001", "result" to "")) }
            .show()
    }
}
