/*
 * Coordinates a home step-and-reward screen by building one view and many request models, all of
 * which report back through this presenter's callbacks. UI actions call thin methods that start a
 * model request with the stored uid. Results return to onRequestSuccess or onRequestFailed, which
 * match the result code against each model's code and then update the view, post an EventBus event
 * or write preferences. A successful step load schedules the task list load after 300 ms.
 * startLoad polls only once until onRtaResult clears its flag.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.LoginEvent
import com.garrilix.common.event.VerifyResultEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.utils.ToastUtil
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.VerifyModel
import com.garrilix.walk.home.model.CashModel
import com.garrilix.walk.home.model.GoldModel
import com.garrilix.walk.home.model.UserInfoModel
import com.garrilix.walk.home.model.TaskRewardModel
import com.garrilix.walk.home.model.TaskClickModel
import com.garrilix.walk.home.model.PayModel
import com.garrilix.walk.home.model.GoldTaskModel
import com.garrilix.walk.home.model.TaskExecModel
import com.garrilix.walk.home.model.AdModel
import com.garrilix.walk.home.model.DeviceModel
import com.garrilix.walk.home.model.RecordModel
import com.garrilix.walk.home.model.SignModel
import com.garrilix.walk.home.model.TaskModel
import com.garrilix.walk.home.model.FlowModel
import com.garrilix.walk.home.model.WithdrawModel
import com.garrilix.walk.home.model.RequestConfigModel
import com.garrilix.walk.home.view.NewHomeStepView
import org.greenrobot.eventbus.EventBus
import unnamed.CountDownCallback
import unnamed.DelayedTaskHelper
import unnamed.AccountManager
import unnamed.HomeLifecycleCallback
import unnamed.HomeStepListener
import unnamed.LogUtils2
import unnamed.LoginModel
import unnamed.NamedRunnable
import unnamed.PollHelper
import unnamed.RequestCallback
import unnamed.ResultCallback
import unnamed.RtaCallback
import unnamed.SpHelper
import unnamed.TaskClickCallback
import unnamed.WithdrawCallback

/**
 * The Activity is checked before handling a success result. The fragment receives withdraw results
 * and task clicks. goldListener receives the reward results from the gold-type models.
 */
class NewHomeStepPresenter(
    private val context: Activity,
    private val fragment: NewHomeStepFragment,
    listener: HomeStepListener,
    private val goldListener: HomeLifecycleCallback
) : RequestCallback<Any>, WithdrawCallback, RtaCallback, TaskClickCallback {
    /**
     * Read once at construction, so every request from this instance sends that uid even if the
     * account changes later.
     */
    private val uid = AccountManager.getInstance().getUserId()
    /**
     * The view gets this presenter so it can call back into it.
     */
    private val view: NewHomeStepView = NewHomeStepView(context, this, listener)
    private val signModel: SignModel = SignModel(this)
    private val taskModel: TaskModel = TaskModel(this)
    private val stepModel: NewHomeStepModel = NewHomeStepModel(this)
    private val flowModel: FlowModel = FlowModel(this)
    private val withdrawModel: WithdrawModel = WithdrawModel(this)
    private val verifyModel: VerifyModel = VerifyModel(this)
    private val loginModel: LoginModel = LoginModel(this)
    private val cashModel: CashModel = CashModel(this)
    private val goldModel: GoldModel = GoldModel(this)
    private val userInfoModel: UserInfoModel = UserInfoModel(this)
    /**
     * Gets goldListener directly, so its rewards reach the listener with no type tag.
     */
    private val taskRewardModel: TaskRewardModel = TaskRewardModel(goldListener)
    private var taskClickModel: TaskClickModel = TaskClickModel(this)
    private var payModel: PayModel = PayModel(this)
    
    /**
     * Only setRequesting changes this flag; the presenter itself never sets or checks it.
     */
    private var requesting = false
    /**
     * Stays -1 until setCurrentStep is called.
     */
    private var currentStep = -1
    private var loadStarted = false // 标记是否已触发数据加载
    /**
     * Started by startLoad; its outcome arrives in onRtaResult.
     */
    private var pollModel :PollHelper? = PollHelper(this) // 判断RTA结果模型的

    /**
     * Receives the sync result from onRequestSuccess; nothing is sent while it is null.
     */
    private var countDownCallback: CountDownCallback<Long>? = null

    /**
     * Tags each reward with type 0 before forwarding it, so goldListener can tell the source. A
     * null bean is forwarded untagged.
     */
    private val goldTaskModel: GoldTaskModel = GoldTaskModel(object : HomeLifecycleCallback {
        override fun onSuccess(bean: GoldBean?, taskId: String) {
            bean?.type =0
            goldListener.onSuccess(bean,taskId)
        }
        override fun onError(errMsg: String) {
            goldListener.onError(errMsg)
        }
    })

    /**
     * Forwards its rewards to goldListener tagged with type 1.
     */
    private val taskExecModel: TaskExecModel = TaskExecModel(object : HomeLifecycleCallback {// 任务执行模型
        override fun onSuccess(bean: GoldBean?, taskId: String) {
            bean?.type =1
            goldListener.onSuccess(bean,taskId)
        }
        override fun onError(errMsg: String) {
            goldListener.onError(errMsg)
        }
    })

    // 广告奖励
    private val adModel: AdModel = AdModel(object : HomeLifecycleCallback {
        // Ad rewards and device rewards are both tagged with type 2, so the listener cannot tell
        // those two apart by type.
        override fun onSuccess(bean: GoldBean?, taskId: String) {
            bean?.type = 2
            goldListener.onSuccess(bean,taskId)
        }
        override fun onError(errMsg: String) {
            goldListener.onError(errMsg)
        }
    })

    // 设备信息奖励
    private val deviceModel: DeviceModel = DeviceModel(object : HomeLifecycleCallback{
        override fun onSuccess(bean: GoldBean?, taskId: String) {
            bean?.type =2
            goldListener.onSuccess(bean,taskId)
        }
        override fun onError(errMsg: String) {
            goldListener.onError(errMsg)
        }
    })

    /**
     * Forwards results unchanged, with no type tag.
     */
    private val recordModel: RecordModel = RecordModel(object : HomeLifecycleCallback {
        override fun onSuccess(bean: GoldBean?, taskId: String) {
            goldListener.onSuccess(bean,taskId)
        }
        override fun onError(errMsg: String) {
            goldListener.onError(errMsg)
        }
    })

    /**
     * Throws NullPointerException if the view has no root layout yet.
     */
    fun getContentView(): View = view.getRootLayout()!!


    fun requestTaskWithdraw(payType: String, step: String, ruleId: String, money: String) {
        payModel.pay(payType, step, ruleId, money)
    }

    /**
     * Sends the result to the fragment as a success. onWithdrawFailed is the matching failure path
     * and passes a null result.
     */
    override fun onWithdrawSuccess(withdrawResult: WithdrawResult?) {
        fragment.handleWithdrawResult(true, withdrawResult)
    }

    fun getPowerReward(){
        goldTaskModel.load()
    }

    fun isRequesting(): Boolean {
        return requesting
    }

    fun requestWithdraw(money: String?, payType: String?) {
        // A call is dropped when either the money or the pay type is null or empty. The request
        // sends this presenter's own uid with them.
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(payType)) {
            return
        }
        // The result arrives in onRequestSuccess or onRequestFailed under cashModel.cashCode and
        // is turned into a WithdrawResultEvent.
        cashModel.request(uid, money, payType)
    }

    fun loadRecords() {
        recordModel.load()
    }

    fun receiveTaskReward(task: HomeTask.DataBean.ListBean?) {
        // String concatenation means a null task or rule_id is sent as the text "null".
        taskRewardModel.receive(uid, "" + task?.rule_id)
    }

    fun receiveAdReward(adId: String) {
        taskRewardModel.receive(uid, adId)
    }

    /** The answer red packet's continue asks nothing of the server: its reward follows the video. */
    fun continueAnswer() {
    }

    fun  setRequesting(requesting: Boolean) {
        this.requesting = requesting
    }

    fun getCurrentStep(): Int = currentStep

    /**
     * True once the Activity is finishing or destroyed.
     */
    private fun isActivityInvalid(): Boolean {
        return context.isFinishing || context.isDestroyed
    }


    /**
     * The branches are checked in order, and only the first code that matches runs.
     */
    override fun onRequestSuccess(baseRequestModel: Any?, code: Int) {

        // Success results that arrive after the Activity has started closing are dropped, so the
        // view is not updated. Failures are not checked this way.
        if (isActivityInvalid()) {
            return
        }
        if (code == (stepModel.stepCode())) {
            if (baseRequestModel is List<*>) {
                view.showUserInfo(baseRequestModel as MutableList<NewHomeMainUserInfo?>)
            }
            // The task list is loaded only after a successful step load, and 300 ms later. A
            // failed step load never loads it.
            DelayedTaskHelper.postDelayed(object : NamedRunnable() {
                override fun run() {
                    loadTaskList()
                }
            }, 300)
        } else if (code == stepModel.syncCode()) {
            // The value is read as an Int and multiplied by 1000, so a result of 30 reaches the
            // callback as 30000L.
            baseRequestModel?.let { syncResult ->
                countDownCallback?.onDataLoaded(syncResult as Int * 1000L, code)
            }
        } else if (code == taskModel.listCode()) {
            baseRequestModel?.let { taskResult ->
                if (taskResult is List<*>) {
                    view.updateTaskList(taskResult as MutableList<MainHeaderTaskBean>)
                }
            }
        } else if (code == signModel.signCode()) {
            baseRequestModel?.let { signResult ->
                if (signResult is SignRewardBean) {
                    view.onSignReward(signResult)
                }
            }
        } else if (code == signModel.flowCode()) {
            // Once a flow reward is shown, the stored flow reward gold and flow count are reset to
            // zero.
            baseRequestModel?.let { flowResult ->
                if (flowResult is FlowRewardBean) {
                    view.onFlowReward(flowResult)
                    SpHelper.putDouble("KEY_FLOW_REWARD_GOLD", 0.0)
                    SpHelper.putLong("KEY_FLOW_COUNT", 0)
                }
            }
        } else if (code == flowModel.code()) {
            // The response body is ignored; any success only tells the view to refresh its tasks.
            view.onTaskUpdate()
        } else if (code == withdrawModel.code()) {
            baseRequestModel?.let { withdrawResponsResult ->
                if (withdrawResponsResult is HomeWithdrawMoneyInfo) {
                    view.showWithdrawInfo(withdrawResponsResult)
                }
            }
        } else if (code == verifyModel.verifyCode) {
            baseRequestModel?.let { verifyResult ->
                if (verifyResult is YiDunVerifyBean) {
                        EventBus.getDefault().post(VerifyResultEvent(verifyResult.isResult))
                }
            }
        } else if (code == loginModel.loginCode) {
            // Logs whether the body is null. A null body posts no LoginEvent at all.
            Log.d("一键登录请求",(baseRequestModel == null).toString())
            baseRequestModel?.let { loginResponseResult ->
                EventBus.getDefault().post(LoginEvent(true))
            }
        } else if (code == cashModel.cashCode) {
            // On success the event carries the WithdrawResult. onRequestFailed posts the same
            // event type with isSuccess false and the error text.
            baseRequestModel?.let { cashResponsResult ->
                if (cashResponsResult is WithdrawResult) {
                    val withdrawResultEvent = WithdrawResultEvent()
                    withdrawResultEvent.result = cashResponsResult
                    withdrawResultEvent.isSuccess = true
                    EventBus.getDefault().post(withdrawResultEvent)

                }
            }
        }else if (code == goldModel.goldCode()) {
            baseRequestModel?.let { goldResult ->
                if(goldResult is GoldBean){
                    // Marks the cached user info as having a sign tip, if the view has one, and
                    // stores user_gold as a string.
                    val userInfo=view.getUserInfo()
                    userInfo?.data?.sign_tips=true
                    ToastUtil.showShort("恭喜获得"+goldResult.gold+"金币补贴！")
                    SpHelper.putString("KEY_USER_GOLD", "" + goldResult.user_gold)
                }
            }
            // Posted for any gold-code success, even when the body is null or not a GoldBean.
            EventBus.getDefault().post(GoldUpdateEvent())

        }else if (code == userInfoModel.code()) {
            baseRequestModel?.let { baiYuanList->
                if(baiYuanList is BaiYuanListBean){
                    EventBus.getDefault().post(BaiYuanTKEvent(baiYuanList))
                }
            }
        }
    }

    /**
     * Builds a new model on each call; the result goes to the caller's callback, not to this
     * presenter.
     */
    fun requestConfig(type:String,callBack:ResultCallback<BaseRequestModel>) {
        RequestConfigModel(callBack).request(type)
    }

    fun init(savedInstanceState: Bundle?){
        view.onCreateView(savedInstanceState)
    }

    fun setListener(callback: CountDownCallback<Long>?) {
        this.countDownCallback = callback
    }

    /**
     * Empty messages are dropped so no blank toast appears.
     */
    override fun onError(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil.showShort(errMsg)
        }
    }

    fun getHomeStepView(): NewHomeStepView {
        return view
    }
    fun signIn(totalCount: Int) {
        // The count is sent as a string, for example 5000 becomes "5000". The response arrives
        // under signModel.signCode.
        signModel.sync(uid, "" +totalCount)
    }

    /**
     * Once started, later calls do nothing until onRtaResult clears loadStarted, so only one poll
     * runs at a time.
     */
    fun startLoad() {
        if (!loadStarted) {
            loadStarted = true
            pollModel?.start()
        }
    }

    /**
     * Failures for the task list, sign, withdraw info, gold and user info codes are ignored here.
     */
    override fun onRequestFailed(error: String?, code: Int) {
        if (code == stepModel.stepCode()) {
            view.onLoadError(error)
        } else if (code == flowModel.code()) {
            ToastUtil.postShortFormat(error)
        } else if (code == verifyModel.verifyCode) {
            EventBus.getDefault().post(VerifyResultEvent(false))
        } else if (code == loginModel.loginCode) {
            // A null error becomes an empty message so the event's msg is never null.
            val loginEvent = LoginEvent(false)
            loginEvent.msg = error ?: ""
            EventBus.getDefault().post(loginEvent)
        } else if (code == cashModel.cashCode) {
            val withdrawResultEvent = WithdrawResultEvent()
            withdrawResultEvent.isSuccess = false
            withdrawResultEvent.setMessage(error?: "")
            EventBus.getDefault().post(withdrawResultEvent)
        }
    }

    override fun onWithdrawFailed(errMsg: String) {
        ToastUtil.showShort(errMsg)
        fragment.handleWithdrawResult(false, null)
    }

    fun receiveStepVideoReward() {
        flowModel.refresh()
    }

    fun receiveRedReward(taskId: String){
        taskExecModel.execute(taskId)
    }


    /**
     * The RTA bean is not read. Clearing loadStarted lets the next startLoad poll again before the
     * view handles the target.
     */
    override fun onRtaResult(rtaBean: RtaIsTargetBean?) {
        loadStarted = false
        view.handleRtaTarget()
    }

    fun onPause() {
        view.onPause()
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        verifyModel.verify(validate, captchaId)
    }

    fun setCurrentStep(step: Int) {
        currentStep = step
    }

    fun receiveStepReward() {
        recordModel.loadNext()
    }

    fun onVisible(){
        view.onPageShow()
    }

    fun onCalendarRemind(){
        goldModel.load(uid)
    }

    fun receiveMoneyRedReward(ecpm: String){
        adModel.report(ecpm)
    }

    fun requestBaiYuan(){
        userInfoModel.load(uid)
    }

    /**
     * A load failure makes the view refresh as it does on resume.
     */
    override fun onLoadFailed(errMsg: String) {
        view.onResumeRefresh()
    }

    fun refreshMoneyWithdraw(){
        withdrawModel.load()
    }

    fun refreshTaskList(task: HomeTask.DataBean.ListBean){
        taskClickModel.click(task)
    }

    /**
     * A null id is sent as an empty string.
     */
    fun doubleLmkHongBao(did:String?){
        deviceModel.bind(uid,did ?: "")
    }

    fun onCaptchaFailed() {
        verifyModel.request()
    }

    fun oneKeyVerify(token: String?, accessCode:String?) {
        loginModel.login(uid,token,accessCode)
    }

    /**
     * Requests step data and records together; the task list follows from onRequestSuccess.
     */
    fun loadPageData(){
        LogUtils2.d("HomeStepView", "loadPageData--presenter")
        stepModel.load(uid)
        loadRecords()
    }

    fun loadTaskList(){
        taskModel.load(uid)
    }

    /**
     * Each lifecycle call from here down passes straight to one view method. Note that onStart
     * maps to onPageReselected and onStop to onRefreshError.
     */
    fun onDestroy(){
       view .onDestroy()
    }

    fun onStart(){
        view .onPageReselected()
    }
    fun onInvisible(){
        view .onPageHide()
    }
    fun onResume(){
        view .onResumeRefresh()
    }

    fun refreshLimit() {
        view.resetReloadFlag()
    }

    fun onStop() {
        view.onRefreshError()
    }

    fun refreshUserInfo() {
        view.autoRefresh()
    }

    /**
     * Passes the clicked task to the fragment unchanged, null included.
     */
    override fun onTaskClick(taskItem: HomeTask.DataBean.ListBean?){
        fragment.onTaskClick(taskItem)
    }
    companion object {
        /**
         * Starts at -1, the same initial value as currentStep.
         */
        @JvmField
        var sLastStepCount = -1

        @JvmField
        var sPowerRewardClickable = false

        @JvmField
        var isPowerRewardEnable = false

        /** Online rewards left today; -1 means no limit. */
        @JvmField
        var remainRewardCount = -1
    }

}
