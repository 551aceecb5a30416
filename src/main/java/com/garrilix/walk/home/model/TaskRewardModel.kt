package com.garrilix.walk.home.model

import unnamed.HomeLifecycleCallback

/** Claims a task's gold. */
class TaskRewardModel(private val callback: HomeLifecycleCallback) {
    /**
     * The same per-taskId gold observer as TaskExecModel uses.
     */
    fun receive(uid: String, taskId: String) = request.taskReward(uid, taskId, callback.goldObserver(taskId))
}
