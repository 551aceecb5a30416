package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.RewardVideoBean
import unnamed.ResultObserver
import unnamed.RewardVideoListener

/** Reports a watched reward video of a task row; the server gives the task's gold once. */
class RewardVideoModel(private val listener: RewardVideoListener<RewardVideoBean>) {
    fun request(uid: String?, task: String?) {
        // A null bean counts as a failure: the task's reward was already claimed.
        request.rewardVideo(uid, task, ResultObserver({ bean ->
            if (bean != null) listener.onLoadDataSuccess(bean, TYPE) else listener.onLoadDataFail("任务奖励已领取", TYPE)
        }, { listener.onLoadDataFail(it.errMsg, TYPE) }))
    }

    private companion object {
        /**
         * Every result of this model, success or failure, reports under type 0.
         */
        const val TYPE = 0
    }
}
