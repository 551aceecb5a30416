package com.garrilix.walk.home.model

import unnamed.RequestCallback

/** The hundred-yuan red packet's list. */
class UserInfoModel(private val callback: RequestCallback<Any>) {
    /**
     * Code 1012 tags this list's result in the shared callback.
     */
    fun code() = 1012

    fun load(uid: String) = request.baiYuan(uid, callback.observer(code()))
}
