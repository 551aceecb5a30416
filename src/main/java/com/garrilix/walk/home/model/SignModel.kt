package com.garrilix.walk.home.model

import unnamed.RequestCallback

/** The daily sign-in; the flow reward reports under [flowCode]. */
class SignModel(private val callback: RequestCallback<Any>) {
    /**
     * The request code the sign-in result reports under; it differs from flowCode's 1005.
     */
    fun signCode() = 1004

    fun flowCode() = 1005

    /** Signs today in; [signType] tells how the sign-in popup was left. */
    fun sync(uid: String, signType: String) = request.signIn(uid, signType, callback.observer(signCode()))
}
