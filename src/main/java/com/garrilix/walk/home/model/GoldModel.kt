package com.garrilix.walk.home.model

import unnamed.RequestCallback

/** The calendar reminder's gold subsidy. */
class GoldModel(private val callback: RequestCallback<Any>) {
    /**
     * The code the callback gets with this request's answer or failure.
     */
    fun goldCode() = 1011

    fun load(uid: String) = request.calendarGold(uid, callback.observer(goldCode()))
}
