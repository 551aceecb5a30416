package com.garrilix.walk.home.model

import unnamed.RequestCallback

/** The cash withdraw of [money] to account type [type] (1 WeChat, 2 Alipay). */
class CashModel(private val callback: RequestCallback<Any>) {
    /**
     * The code the callback gets with this withdraw's answer or failure.
     */
    val cashCode = 1010

    fun request(uid: String, money: String?, type: String?) = request.withdraw(uid, money, type, callback.observer(cashCode))
}
