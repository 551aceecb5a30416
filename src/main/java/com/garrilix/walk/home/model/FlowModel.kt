package com.garrilix.walk.home.model

import unnamed.RequestCallback

/** The step-video reward that refreshes the page's tasks. */
class FlowModel(private val callback: RequestCallback<Any>) {
    /**
     * The code the callback gets with this request's answer or failure.
     */
    fun code() = 1006

    fun refresh() = request.stepVideoReward(callback.observer(code()))
}
