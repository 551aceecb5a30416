package com.garrilix.walk.home.model

import unnamed.HomeLifecycleCallback
import unnamed.ResultObserver

/** The floating red packet handed out after the answer red packet's video: its gold comes from the server. */
class FloatingHbModel(private val callback: HomeLifecycleCallback) {
    fun request() {
        request.claimFloatingHb(ResultObserver({ bean ->
            if (bean != null) callback.onSuccess(bean, "") else callback.onError("今日红包已领完")
        }, { callback.onError(it.errMsg) }))
    }
}
