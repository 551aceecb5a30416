package com.garrilix.common.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawRecordBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.bean.lswifi.ToolHealthCalculatorBean
import com.garrilix.common.bean.qcjb.*
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.model.walk.ToolWifiSecurityCheckModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ResultObserver
import unnamed.SpHelper
import java.lang.reflect.Type

/**
 * The app's requests to its server: each operation posts its form fields to the base URL setting
 * and hands the envelope's result ({code, msg, result}, code 200 meaning success) to the observer on
 * the main thread, while the view model that asked is alive.
 */
class NetworkRequest2 private constructor(private val viewModel: ViewModel) {

    /**
     * An empty field map still posts an empty form body.
     */
    fun toolHealthCalculator(observer: ResultObserver<ToolHealthCalculatorBean>) =
        post("tool/health_calculator", emptyMap(), object : TypeToken<ToolHealthCalculatorBean>() {}.type, observer)

    fun requestWIfiSecurityCheck(observer: ResultObserver<ToolWifiSecurityCheckModel.Result>) {
        // The server answers a list; only its first entry reaches the observer, and a null or
        // empty list gives onSuccess(null).
        val type = object : TypeToken<List<ToolWifiSecurityCheckModel.Result>>() {}.type
        // The wrapper forwards failures to the caller's own onFail unchanged.
        post<List<ToolWifiSecurityCheckModel.Result>>("tool/wifi_security_check", emptyMap(), type,
            ResultObserver({ observer.onSuccess(it?.firstOrNull()) }, observer.onFail))
    }

    /**
     * Parses the result object directly, without the outer code and msg of ToolWalkUserModel.
     */
    fun requestToolSetting(observer: ResultObserver<ToolWalkUserModel.Result>) =
        post("tool/setting", emptyMap(), ToolWalkUserModel.Result::class.java, observer)

    /** The latest release, for the installed [version] code. */
    fun requestNewVersion(version: String, observer: ResultObserver<UpdateInfoBean>) =
        post("app/new_version", mapOf("version" to version), UpdateInfoBean::class.java, observer)

    /** Deletes the user's account on the server. */
    fun clearUser(observer: ResultObserver<Any>) =
        post("user/clear", emptyMap(), Any::class.java, observer)

    // The walk home page's operations (uid: the account's user id).
    fun homeUserInfo(uid: String, observer: ResultObserver<NewHomeMainUserInfo>) =
        post("walk/user_info", mapOf("uid" to uid), NewHomeMainUserInfo::class.java, observer)

    /**
     * uid goes out as a form field; a null-free string is required here.
     */
    fun homeTaskList(uid: String, observer: ResultObserver<HomeTask>) =
        post("walk/task_list", mapOf("uid" to uid), HomeTask::class.java, observer)

    /**
     * A TypeToken keeps the element type, which a plain class literal would lose, so Gson builds
     * MainHeaderTaskBean items.
     */
    fun headerTasks(uid: String, observer: ResultObserver<List<MainHeaderTaskBean>>) =
        post("walk/header_tasks", mapOf("uid" to uid), object : TypeToken<List<MainHeaderTaskBean>>() {}.type, observer)

    fun signIn(uid: String, signType: String, observer: ResultObserver<SignRewardBean>) =
        post("walk/sign_in", mapOf("uid" to uid, "type" to signType), SignRewardBean::class.java, observer)

    fun stepVideoReward(observer: ResultObserver<GoldBean>) =
        post("walk/step_video_reward", emptyMap(), GoldBean::class.java, observer)

    fun withdrawInfo(observer: ResultObserver<HomeWithdrawMoneyInfo>) =
        post("walk/withdraw_info", emptyMap(), HomeWithdrawMoneyInfo::class.java, observer)

    /** [verifyCaptcha]'s check, answered as the walk page's bean; an empty [validate] is a captcha that failed on the device. */
    fun checkCaptcha(validate: String, captchaId: String, observer: ResultObserver<com.garrilix.common.bean.YiDunVerifyBean>) =
        post("captcha/verify", mapOf("validate" to validate, "captcha_id" to captchaId), com.garrilix.common.bean.YiDunVerifyBean::class.java, observer)

    /** A cash withdraw of [money] to account [type] (1 WeChat, 2 Alipay). */
    fun withdraw(uid: String, money: String?, type: String?, observer: ResultObserver<WithdrawResult>) =
        post("walk/withdraw", mapOf("uid" to uid, "money" to money, "type" to type), WithdrawResult::class.java, observer)

    /**
     * Every field is non-null, so all four are always sent.
     */
    fun taskWithdraw(type: String, step: String, ruleId: String, money: String, observer: ResultObserver<WithdrawResult>) =
        post("walk/task_withdraw", mapOf("type" to type, "step" to step, "rule_id" to ruleId, "money" to money), WithdrawResult::class.java, observer)

    fun calendarGold(uid: String, observer: ResultObserver<GoldBean>) =
        post("walk/calendar_gold", mapOf("uid" to uid), GoldBean::class.java, observer)

    fun baiYuan(uid: String, observer: ResultObserver<BaiYuanListBean>) =
        post("walk/bai_yuan", mapOf("uid" to uid), BaiYuanListBean::class.java, observer)

    fun taskReward(uid: String, taskId: String, observer: ResultObserver<GoldBean>) =
        post("walk/task_reward", mapOf("uid" to uid, "task_id" to taskId), GoldBean::class.java, observer)

    fun taskClick(ruleId: String, observer: ResultObserver<Any>) =
        post("walk/task_click", mapOf("rule_id" to ruleId), Any::class.java, observer)

    /**
     * Both rta requests post no fields; the server identifies the user by other means than this
     * form.
     */
    fun rtaTarget(observer: ResultObserver<RtaIsTargetBean>) =
        post("walk/rta_target", emptyMap(), RtaIsTargetBean::class.java, observer)

    /** The RTA target grant's money (empty once paid), and its payment. */
    fun rtaInfo(observer: ResultObserver<WithdrawResult>) =
        post("walk/rta_info", emptyMap(), WithdrawResult::class.java, observer)

    fun rtaWithdraw(observer: ResultObserver<WithdrawResult>) =
        post("walk/rta_withdraw", emptyMap(), WithdrawResult::class.java, observer)

    fun withdrawRecords(observer: ResultObserver<WithdrawRecordBean>) =
        post("walk/withdraw_records", emptyMap(), WithdrawRecordBean::class.java, observer)

    /** The Alipay authorisation string; Alipay's auth_code for it is bound with [bindAlipay]. */
    fun alipayAuth(observer: ResultObserver<AlipayAuthBean.Result>) =
        post("walk/ali_auth", emptyMap(), AlipayAuthBean.Result::class.java, observer)

    fun powerReward(observer: ResultObserver<GoldBean>) =
        post("walk/power_reward", emptyMap(), GoldBean::class.java, observer)

    fun redReward(taskId: String, observer: ResultObserver<GoldBean>) =
        post("walk/red_reward", mapOf("task_id" to taskId), GoldBean::class.java, observer)

    /**
     * ecpm is sent as given; an empty string is still sent.
     */
    fun moneyRedReward(ecpm: String, observer: ResultObserver<GoldBean>) =
        post("walk/money_red_reward", mapOf("ecpm" to ecpm), GoldBean::class.java, observer)

    fun lmkDouble(uid: String, did: String, observer: ResultObserver<GoldBean>) =
        post("walk/lmk_double", mapOf("uid" to uid, "did" to did), GoldBean::class.java, observer)

    fun stepRecord(observer: ResultObserver<GoldBean>) =
        post("walk/step_record", emptyMap(), GoldBean::class.java, observer)

    fun stepReward(observer: ResultObserver<GoldBean>) =
        post("walk/step_reward", emptyMap(), GoldBean::class.java, observer)

    fun config(type: String, observer: ResultObserver<BaseRequestModel>) =
        post("walk/config", mapOf("type" to type), BaseRequestModel::class.java, observer)

    /** The app's configuration (AdConfig.current): ad switches and the user's part. */
    fun appConfig(observer: ResultObserver<AppConfigBean>) =
        post("walk/app_config", emptyMap(), AppConfigBean::class.java, observer)
    /** The floating red packet's gold, added to the user's on the server. */
    fun claimFloatingHb(observer: ResultObserver<GoldBean>) =
        post("walk/floating_hb", emptyMap(), GoldBean::class.java, observer)

    /** The gold of a watched home reward video. */
    fun claimAdReward(type: String?, taskId: String?, pkgName: String?, observer: ResultObserver<GoldBean>) =
        post("walk/ad_reward", mapOf("type" to type, "task_id" to taskId, "pkg_name" to pkgName), GoldBean::class.java, observer)

    /** A task row's reward video was watched: the task's gold, once. */
    fun rewardVideo(uid: String?, task: String?, observer: ResultObserver<RewardVideoBean>) =
        post("walk/reward_video", mapOf("uid" to uid, "task" to task), RewardVideoBean::class.java, observer)

    /** Refills the answer game's lives. */
    fun recoverEnergy(observer: ResultObserver<Any>) =
        post("walk/energy_recover", emptyMap(), Any::class.java, observer)

    /** Opens a money red packet ("new_user_red", "baiyuan_open", "cash_red_open"): its money, paid once. */
    fun openRedPacket(packet: String, observer: ResultObserver<GoldBean>) =
        post("walk/$packet", emptyMap(), GoldBean::class.java, observer)

    /** Pays the zero-threshold red packet balance out. */
    fun lmkWithdraw(observer: ResultObserver<WithdrawResult>) =
        post("walk/lmk_withdraw", emptyMap(), WithdrawResult::class.java, observer)

    /** The wallet: balance, bindings, energy and the level's withdraw tiers. */
    fun answerWallet(observer: ResultObserver<AnswerWithdrawBean.Result>) =
        post("answer/wallet", emptyMap(), AnswerWithdrawBean.Result::class.java, observer)

    /** A tier's withdraw: [step] "1" checks it, "2" pays it out to [type] (1 WeChat, 2 Alipay). */
    fun answerWithdraw(step: String, withdrawId: String, type: String, observer: ResultObserver<WithdrawResultBean.Result>) =
        post("answer/withdraw", mapOf("step" to step, "withdraw_id" to withdrawId, "type" to type), WithdrawResultBean.Result::class.java, observer)

    /** Pays out [money] to [type] (1 WeChat, 2 Alipay). */
    fun answerWithdrawMoney(money: String, type: String, observer: ResultObserver<WithdrawResultBean.Result>) =
        post("answer/withdraw_money", mapOf("money" to money, "type" to type), WithdrawResultBean.Result::class.java, observer)

    /** Signs the user up for the limited activity (its second stage). */
    fun answerSignUp(observer: ResultObserver<AnswerQYResultBean.Result>) =
        post("answer/sign_up", emptyMap(), AnswerQYResultBean.Result::class.java, observer)

    /** Takes the day's free energy. */
    fun answerTakeLives(observer: ResultObserver<TakeLivesBean.Result>) =
        post("answer/take_lives", emptyMap(), TakeLivesBean.Result::class.java, observer)

    /** The answer screen's stage data. */
    fun answerQY(observer: ResultObserver<AnswerQYResultBean.Result>) =
        post("answer/qy", emptyMap(), AnswerQYResultBean.Result::class.java, observer)

    fun answerHome(observer: ResultObserver<AnswerHomeBean.Result>) =
        post("answer/home", emptyMap(), AnswerHomeBean.Result::class.java, observer)

    /** The game tasks of tab [type] (1 or 2). */
    fun answerTasks(type: String, observer: ResultObserver<GameTaskBean.Result>) =
        post("answer/tasks", mapOf("type" to type), GameTaskBean.Result::class.java, observer)

    /** Claims a finished task's reward. */
    fun answerTakeTask(id: String, observer: ResultObserver<GameTaskBean.Result.TaskItemBean>) =
        post("answer/take_task", mapOf("id" to id), GameTaskBean.Result.TaskItemBean::class.java, observer)

    /** Binds the WeChat account of an authorisation [code]. */
    fun bindWx(code: String, observer: ResultObserver<Any>) = post("user/bind_wx", mapOf("code" to code), Any::class.java, observer)

    /** Binds the Alipay account of an authorisation [code]. */
    fun bindAlipay(code: String, observer: ResultObserver<Any>) = post("user/bind_alipay", mapOf("code" to code), Any::class.java, observer)

    /** Checks a captcha [validate] token for [captchaId]. */
    fun verifyCaptcha(validate: String, captchaId: String, observer: ResultObserver<YiDunVerifyBean.Result>) =
        post("captcha/verify", mapOf("validate" to validate, "captcha_id" to captchaId), YiDunVerifyBean.Result::class.java, observer)

    /** Checks the one-key [token] and [accessCode] of the user's phone. */
    fun verifyPhone(token: String, accessCode: String, observer: ResultObserver<Any>) =
        post("user/verify_phone", mapOf("token" to token, "access_code" to accessCode), Any::class.java, observer)

    fun sendSmsCode(phone: String, observer: ResultObserver<Any>) = post("sms/send", mapOf("phone" to phone), Any::class.java, observer)

    fun verifySmsCode(phone: String, code: String, observer: ResultObserver<Any>) =
        post("sms/verify", mapOf("phone" to phone, "code" to code), Any::class.java, observer)

    /**
     * Runs in the view model's scope on the main thread, so observer calls happen on the main
     * thread. The request itself runs on IO.
     */
    private fun <T> post(path: String, fields: Map<String, Any?>, type: Type, observer: ResultObserver<T>) {
        viewModel.viewModelScope.launch {
            // runCatching turns any exception into a failure: a network error, a non-2xx answer,
            // or a parse error.
            val envelope = withContext(Dispatchers.IO) { runCatching { execute<T>(path, fields, type) } }
            envelope.fold({
                // Only code 200 succeeds, and its result may still be null, so onSuccess can
                // receive null.
                if (it.code == 200) observer.onSuccess(it.result)
                else observer.onFail(RequestFailModel(it.code, it.msg ?: ""))
            }, {
                // Local failures use code -1 with the exception's message, for example "HTTP 404"
                // from a non-2xx answer.
                observer.onFail(RequestFailModel(-1, it.message ?: it.toString()))
            })
        }
    }

    private fun <T> execute(path: String, fields: Map<String, Any?>, type: Type): Envelope<T> {
        // Null values are left out of the form rather than sent empty; others are sent through
        // toString.
        val body = FormBody.Builder().apply { fields.forEach { (k, v) -> if (v != null) add(k, v.toString()) } }.build()
        // Trailing slashes on the base are trimmed so one slash joins it to the path. For example,
        // a base ending in "/api/" gives "/api/walk/task_list".
        val request = Request.Builder().url(SpHelper.getString(KEY_BASE_URL).trimEnd('/') + "/" + path).post(body).build()
        // use closes the response, and its body, on every path, including the throw.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code)
            // Builds Envelope<type> at run time, so the result keeps the caller's type, such as a
            // list element type.
            return gson.fromJson(response.body!!.charStream(), TypeToken.getParameterized(Envelope::class.java, type).type)
        }
    }

    /**
     * Field names match the envelope keys code, msg and result. A missing code reads 0 and
     * therefore fails.
     */
    private class Envelope<T>(val code: Int, val msg: String?, val result: T?)

    companion object {
        /** The setting that holds the server's base URL. */
        const val KEY_BASE_URL = "BASE_URL"
        /**
         * One client and one Gson are shared by all instances, so connections are pooled across
         * view models.
         */
        private val client = OkHttpClient()
        private val gson = Gson()

        @JvmStatic
        fun getInstance(viewModel: ViewModel) = NetworkRequest2(viewModel)
    }
}
