package com.garrilix.walk.home.model

import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetworkRequest2
import unnamed.HomeLifecycleCallback
import unnamed.RequestCallback
import unnamed.ResultObserver

/** The home models' requests, made for the app's lifetime. */
internal val request: NetworkRequest2 get() = NetworkRequest2.getInstance(getAppViewModel())

/** Hands an answer or a failure to [this] under the request's [code]. */
internal fun <T> RequestCallback<Any>.observer(code: Int) =
    ResultObserver<T>({ onRequestSuccess(it, code) }, { onRequestFailed(it.errMsg, code) })

/** Hands a gold answer to [this] with [taskId], or the failure's message. */
internal fun HomeLifecycleCallback.goldObserver(taskId: String) =
    ResultObserver<GoldBean>({ onSuccess(it, taskId) }, { onError(it.errMsg) })
