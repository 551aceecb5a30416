package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import unnamed.ResultObserver
import unnamed.WithdrawCallback

/** A task row's withdraw, in steps: [payType] account type, [step] 1 or 2, [ruleId] the task, [money]. */
class PayModel(private val callback: WithdrawCallback) {
    /**
     * All arguments go to the server as given. A failure hands on only the error message.
     */
    fun pay(payType: String, step: String, ruleId: String, money: String) =
        request.taskWithdraw(payType, step, ruleId, money, ResultObserver<WithdrawResult>(
            { callback.onWithdrawSuccess(it) }, { callback.onWithdrawFailed(it.errMsg) }))
}
