// Stand-in for the NetEase (YiDun) captcha SDK's configuration (com.netease.nis.captcha, not served on
// Maven Central): the builder calls the app makes.
package com.netease.nis.captcha

import android.content.Context

class CaptchaConfiguration private constructor(
    val context: Context?, val captchaId: String?, val mode: ModeType, val listener: CaptchaListener?
) {
    enum class ModeType { MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE }

    class Builder {
        private var captchaId: String? = null
        private var mode = ModeType.MODE_CAPTCHA
        private var listener: CaptchaListener? = null

        fun captchaId(id: String?) = apply { captchaId = id }
        fun size(size: String) = this
        fun mode(mode: ModeType) = apply { this.mode = mode }
        fun listener(listener: CaptchaListener?) = apply { this.listener = listener }
        /**
         * Ignored here; the SDK stops loading the captcha after this time.
         */
        fun timeout(millis: Long) = this
        fun debug(debug: Boolean) = this
        fun build(context: Context?) = CaptchaConfiguration(context, captchaId, mode, listener)
    }
}
