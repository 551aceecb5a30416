package com.garrilix.walk.home.model

import com.garrilix.common.helper.CacheHomeDataUtil
import unnamed.RequestCallback
import unnamed.ResultObserver

/** The home page's rows: the user's header, then the server's task list. */
class NewHomeStepModel(private val callback: RequestCallback<Any>) {
    fun stepCode() = 1001

    fun syncCode() = 1002

    fun load(uid: String) {
        val fail = callback.observer<Any>(stepCode()).onFail
        // The task list is asked for only after the user info answers. Either failure goes to the
        // same stepCode failure.
        request.homeUserInfo(uid, ResultObserver({ info ->
            request.homeTaskList(uid, ResultObserver({ task ->
                if (info != null) CacheHomeDataUtil.saveUserInfo(info)
                // A null header is left out. Rows are the header and then the tasks, and an empty
                // list when both are missing.
                callback.onRequestSuccess(listOfNotNull(info) + task?.data?.list.orEmpty(), stepCode())
            }, fail))
        }, fail))
    }
}
