package com.garrilix.walk.home.model

import unnamed.RequestCallback

/** The header's reward bubbles. */
class TaskModel(private val callback: RequestCallback<Any>) {
    /**
     * Code 1003 tags this list's result in the shared callback.
     */
    fun listCode() = 1003

    fun load(uid: String) = request.headerTasks(uid, callback.observer(listCode()))
}
