package com.garrilix.walk.home.model

import unnamed.HomeLifecycleCallback

/** The step reward: [load] asks for any step gold waiting, [loadNext] claims the step reward. */
class RecordModel(private val callback: HomeLifecycleCallback) {
    /**
     * Both answers carry an empty task id, so the callback cannot tell them apart by id.
     */
    fun load() = request.stepRecord(callback.goldObserver(""))

    fun loadNext() = request.stepReward(callback.goldObserver(""))
}
