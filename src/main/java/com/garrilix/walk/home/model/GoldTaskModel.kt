package com.garrilix.walk.home.model

import unnamed.HomeLifecycleCallback

/** The online (power) reward. */
class GoldTaskModel(private val callback: HomeLifecycleCallback) {
    /**
     * The gold answer is handed on with TASK_ID as its task id.
     */
    fun load() = request.powerReward(callback.goldObserver(TASK_ID))

    companion object {
        /** The online reward's task id, which the page checks against the daily limit. */
        const val TASK_ID = "100893236"
    }
}
