package com.garrilix.walk.home.model

import unnamed.RequestCallback

/** The captcha check of a withdraw. */
class VerifyModel(private val callback: RequestCallback<Any>) {
    val verifyCode = 1008

    /**
     * Both checks report under verifyCode, so the callback cannot tell them apart.
     */
    fun verify(validate: String, captchaId: String) = request.checkCaptcha(validate, captchaId, callback.observer(verifyCode))

    /** Reports a captcha that failed on the device. */
    fun request() = request.checkCaptcha("", "", callback.observer(verifyCode))
}
