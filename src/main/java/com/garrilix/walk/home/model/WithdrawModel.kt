package com.garrilix.walk.home.model

import unnamed.RequestCallback

/** The cash withdraw's figures and accounts. */
class WithdrawModel(private val callback: RequestCallback<Any>) {
    fun code() = 1007

    /**
     * No uid is sent; the result comes back under code 1007.
     */
    fun load() = request.withdrawInfo(callback.observer(code()))
}
