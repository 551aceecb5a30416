// Stand-in for the NetEase (YiDun) captcha SDK's listener (com.netease.nis.captcha, not served on Maven Central).
package com.netease.nis.captcha

interface CaptchaListener {
    fun onReady()
    fun onValidate(result: String, validate: String, msg: String)
    fun onError(code: Int, msg: String)
    fun onClose(closeType: Captcha.CloseType)
}
