package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import unnamed.ResultCallback
import unnamed.ResultObserver

/** A configuration of the given type. */
class RequestConfigModel(private val callback: ResultCallback<BaseRequestModel>) {
    /**
     * A failure reaches the callback as an IllegalStateException carrying the server's errMsg.
     */
    fun request(type: String) = request.config(type, ResultObserver(
        { callback.onSuccess(it) }, { callback.onFailure(IllegalStateException(it.errMsg)) }))
}
