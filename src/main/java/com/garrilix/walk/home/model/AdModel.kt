package com.garrilix.walk.home.model

import unnamed.HomeLifecycleCallback

/** The zero-threshold red packet after its video, whose worth follows the ad's [ecpm]. */
class AdModel(private val callback: HomeLifecycleCallback) {
    /**
     * The gold answer reaches the callback with an empty task id.
     */
    fun report(ecpm: String) = request.moneyRedReward(ecpm, callback.goldObserver(""))
}
