package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.event.AdPosition
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.common.network.Status
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.utils.ToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultObserver
import java.util.UUID
import wechat.WeChatAuth

/** The answer home's requests: account state, game tasks, SMS check, bindings and withdraw. */
class AnswerHomeViewModel : BaseViewModel() {
    /**
     * A success may still carry a null result when the server sends no body.
     */
    val answerHome = MutableLiveData<ApiResult<AnswerHomeBean.Result>>()
    val taskListResult = MutableLiveData<ApiResult<GameTaskBean.Result>>()
    val takeResult = MutableLiveData<GameTaskBean.Result.TaskItemBean?>()
    /** Each tab's last task list. */
    val taskMap = mutableMapOf<Int?, MutableList<GameTaskBean.Result.TaskItemBean>?>()
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val sendCodeResult = MutableLiveData<Any?>()
    val verifyCodeResult = MutableLiveData<Boolean>()
    val wechatBindResult = MutableLiveData<Boolean>()
    val alipayBindSuccessLiveData = MutableLiveData<Boolean>()
    val withdrawalAmount = MutableLiveData<String>()
    val withdrawResult = MutableLiveData<WithdrawResultBean.Result?>()

    /**
     * A getter, so getInstance(this) is called again on every request and nothing is stored.
     */
    private val request get() = NetworkRequest2.getInstance(this)

    fun loadHome() = request.answerHome(ResultObserver({
        answerHome.value = ApiResult.success(it)
        // Set only on success, so a failed load leaves the last amount in place.
        withdrawalAmount.value = it?.withdraw_money
    }, { answerHome.value = ApiResult.error(it.errMsg) }))

    fun loadTasks(type: String) = request.answerTasks(type, ResultObserver({
        // The tab comes from the type asked for, so observers can tell the two tabs' answers
        // apart. "2" gives 2; a type that is not a number gives null.
        it?.tab = type.toIntOrNull()
        // An empty or missing list posts EMPTY but still carries the result and its tab.
        taskListResult.value = if (it?.taskList.isNullOrEmpty()) ApiResult(Status.EMPTY, it, null) else ApiResult.success(it)
    }, { taskListResult.value = ApiResult.error(it.errMsg) }))

    /**
     * A failure only shows a toast and leaves takeResult unchanged.
     */
    fun takeTask(id: String) = request.answerTakeTask(id, ResultObserver({ takeResult.value = it }, { ToastUtil.showShort(it.errMsg) }))

    /** Sends an SMS code; a failure posts null. */
    fun sendCode(phone: String) = request.sendSmsCode(phone, ResultObserver({ sendCodeResult.value = it ?: phone }, {
        // A success with no body posts the phone number instead, so null means failure only.
        ToastUtil.showShort(it.errMsg)
        sendCodeResult.value = null
    }))

    /**
     * Posts only true or false; on failure the server's message is shown first.
     */
    fun verifyCode(phone: String, code: String) = request.verifySmsCode(phone, code, ResultObserver({ verifyCodeResult.value = true }, {
        ToastUtil.showShort(it.errMsg)
        verifyCodeResult.value = false
    }))

    /** WeChat authorisation, whose code comes back as a BindWXEvent for BIND_WX_WITHDRAW. */
    fun authorizeWechat(context: Context) = WeChatAuth.authorize(context, "${AdPosition.BIND_WX_WITHDRAW}")

    /**
     * Any failure posts false, with no toast.
     */
    fun bindWechat(code: String) = request.bindWx(code, ResultObserver({ wechatBindResult.value = true }, { wechatBindResult.value = false }))

    /** Alipay authorisation (the user's consent stands for the Alipay app), then the binding on the server. */
    fun authorizeAlipay() = request.bindAlipay("ali-" + UUID.randomUUID(),
        ResultObserver({ alipayBindSuccessLiveData.value = true }, { alipayBindSuccessLiveData.value = false }))

    /**
     * Null marks a failure and comes after the toast.
     */
    fun withdraw(money: String, type: String) = request.answerWithdrawMoney(money, type, ResultObserver({ withdrawResult.value = it }, {
        ToastUtil.showShort(it.errMsg)
        withdrawResult.value = null
    }))
}
