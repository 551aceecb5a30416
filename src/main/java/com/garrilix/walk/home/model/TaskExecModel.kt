package com.garrilix.walk.home.model

import unnamed.HomeLifecycleCallback

/** A header bubble's gold. */
class TaskExecModel(private val callback: HomeLifecycleCallback) {
    /**
     * The gold result reaches the callback's observer built for this taskId.
     */
    fun execute(taskId: String) = request.redReward(taskId, callback.goldObserver(taskId))
}
