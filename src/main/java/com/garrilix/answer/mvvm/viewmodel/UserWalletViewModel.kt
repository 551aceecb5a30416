package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.event.AdPosition
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.common.utils.ToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultObserver
import wechat.WeChatAuth

/** The wallet's requests: its data, the two-step withdraw and the checks the server asks for. */
class UserWalletViewModel : BaseViewModel() {
    val walletResult = MutableLiveData<ApiResult<AnswerWithdrawBean.Result>>()
    /**
     * Null marks a failure and comes after the toast.
     */
    val withdrawLiveData = MutableLiveData<WithdrawResultBean.Result?>()
    /** "1" once the user is signed up for the limited activity. */
    val captchaLiveData = MutableLiveData<String?>()
    val takeLivesLiveData = MutableLiveData<TakeLivesBean.Result?>()
    val bindWxLiveData = MutableLiveData<Boolean>()
    val phoneVerifyLiveData = MutableLiveData<Boolean>()
    val captchaVerifyLiveData = MutableLiveData<YiDunVerifyBean.Result>()
    val verifyErrorLiveData = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    private val request get() = NetworkRequest2.getInstance(this)

    fun loadData() = request.answerWallet(ResultObserver({ walletResult.value = ApiResult.success(it) },
        { walletResult.value = ApiResult.error(it.errMsg) }))

    /** Both accounts unbound: WeChat authorisation, whose code comes back as a BindWXEvent for WX_LOGIN. */
    fun withdraw(activity: Activity) = WeChatAuth.authorize(activity, "${AdPosition.WX_LOGIN}")

    /**
     * The same request serves both withdraw steps; step names which one it is.
     */
    fun submitWithdraw(step: String, withdrawId: String, type: String) =
        request.answerWithdraw(step, withdrawId, type, ResultObserver({ withdrawLiveData.value = it }, {
            ToastUtil.showShort(it.errMsg)
            withdrawLiveData.value = null
        }))

    /**
     * Posts "1" on any success, whatever the body. A failure posts null after the toast.
     */
    fun takeLives() = request.answerSignUp(ResultObserver({ captchaLiveData.value = "1" }, {
        ToastUtil.showShort(it.errMsg)
        captchaLiveData.value = null
    }))

    /**
     * Null marks a failure and comes after the toast.
     */
    fun refreshEnergy() = request.answerTakeLives(ResultObserver({ takeLivesLiveData.value = it }, {
        ToastUtil.showShort(it.errMsg)
        takeLivesLiveData.value = null
    }))

    /**
     * Any failure posts false, with no toast.
     */
    fun bindWx(code: String) = request.bindWx(code, ResultObserver({ bindWxLiveData.value = true }, { bindWxLiveData.value = false }))

    /**
     * A null body becomes Result(), whose result is false. Any failure goes to onCaptchaFailed().
     */
    fun verifyCaptcha(validate: String, captchaId: String) = request.verifyCaptcha(validate, captchaId,
        ResultObserver({ captchaVerifyLiveData.value = it ?: YiDunVerifyBean.Result() }, { onCaptchaFailed() }))

    /** A failed captcha is told to the server, which answers whether tries are used up. */
    fun onCaptchaFailed() = request.verifyCaptcha("", "", ResultObserver({}, {
        // Only code 4031 marks the tries as used up; other codes post false with the message. A
        // success posts nothing.
        verifyErrorLiveData.value = YiDunVerifyErrorBean.Result(it.code == CODE_CAPTCHA_OUT, it.errMsg)
    }))

    fun verifyPhone(token: String, accessCode: String) =
        request.verifyPhone(token, accessCode, ResultObserver({ phoneVerifyLiveData.value = true }, { phoneVerifyLiveData.value = false }))

    companion object {
        /** The server's code for a captcha whose tries are used up. */
        const val CODE_CAPTCHA_OUT = 4031
    }
}
