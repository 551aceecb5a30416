/*
 * Runs the home step page: it builds its content through NewHomeStepPresenter, listens to many
 * EventBus events, and chains the reward dialogs, the sign-in popup, interstitial ads, guide steps
 * and the withdrawal flows. Reward dialogs passed to enqueueDialog are shown one at a time in FIFO
 * order, and each dismissal pulls the next one. The withdrawal flows share verifyScene,
 * withdrawMoneyInfo and currentTask, so results from WeChat or Alipay binding, phone verification
 * and captcha can re-enter handleWithdrawInfo or handleDayWithdraw. The fragment registers with
 * EventBus in onCreate and unregisters in onDestroy. The presenters only exist after onCreateView,
 * so earlier callbacks do nothing through their safe calls.
 */
package com.garrilix.walk.home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.InterstitialAdPresenter
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.AppNavigator
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.LmkHongBaoDoubleEvent
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.bean.walk.ShowCountDownDialogEvent
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.bean.walk.withDrawSuccessEvent
import com.garrilix.common.dialog.SimpleDialog
import com.garrilix.common.event.AdPosition
import com.garrilix.common.event.BackHomeCpEvent
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.event.CloseMessageAuthEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.ContinueSignEvent
import com.garrilix.common.event.GuideRefreshEvent
import com.garrilix.common.event.HomeVisibleEvent
import com.garrilix.common.event.LoginEvent
import com.garrilix.common.event.RecordTaskEvent
import com.garrilix.common.event.ShowCpEvent
import com.garrilix.common.event.SignInEvent
import com.garrilix.common.event.VerifyResultEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.helper.CacheHomeDataUtil
import com.garrilix.common.utils.ToastUtil
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.CustomToastUtils
import com.garrilix.common.utils.DailyLimitUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.NumberFormatUtils
import com.garrilix.common.utils.PrivacyHelper
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialog.AtmWithDrawAddKFDialogFragment
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.GoldDialogFragment
import com.garrilix.walk.dialog.HelpDialogFragment
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewLmkGoldResultDialogFragment
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.RandomTxGoldDialog
import com.garrilix.walk.dialog.RedPackAnswerDialogFragment
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.dialog.TxGuideDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.AtmWithDrawActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.home.model.FloatingHbModel
import com.garrilix.walk.home.model.GoldTaskModel
import com.garrilix.walk.home.model.RewardVideoModel
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import com.garrilix.walk.plays.activity.HbyActivity
import com.garrilix.walk.utils.SignPopupHelper
import com.garrilix.walk.utils.TimeFormatUtils
import com.garrilix.walk.utils.WithdrawTipsHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountManager
import unnamed.isActivityValid
import unnamed.AdCloseListener
import unnamed.AdConfig
import unnamed.AliBindPresenter
import unnamed.AnalyticsTracker
import unnamed.AppHelper
import unnamed.CountDownCallback
import unnamed.DelayedTaskHelper
import unnamed.DensityUtils
import unnamed.EnergyHelper
import unnamed.GoldCallback
import unnamed.HomeActionCallback
import unnamed.HomeLifecycleCallback
import unnamed.HomeStepListener
import unnamed.HomeVisibilityCallback
import unnamed.LogUtils2
import unnamed.NamedRunnable
import unnamed.PhoneVerifyManager
import unnamed.PopupCallback
import unnamed.ResultObserver
import unnamed.RewardVideoListener
import unnamed.SpHelper
import unnamed.WxBindPresenter
import java.util.LinkedList
import java.util.Queue

/**
 * Implements the presenter callback interfaces, because onCreateView passes this fragment as the
 * listener to NewHomeStepPresenter, WxBindPresenter and AliBindPresenter, and showCountDownDialog
 * registers it as the countdown callback.
 */
class NewHomeStepFragment : BaseFragment(), CountDownCallback<Long>, GoldCallback, HomeStepListener,
    HomeLifecycleCallback, HomeActionCallback, HomeVisibilityCallback {
    companion object {
        fun newInstance(): NewHomeStepFragment =
            NewHomeStepFragment()
    }

    /**
     * Host activity captured in onCreateView; it stays null until then, and several methods
     * null-check it or force-unwrap it with !!.
     */
    private var activity: Activity? = null

    private var aliBindPresenter: AliBindPresenter? = null
    private var wxBindPresenter: WxBindPresenter? = null
    private var hongBaoTxPresenter: HongBaoTxPresenter? = null
    private var homePresenter: NewHomeStepPresenter? = null
    private var withdrawSelectDialog: WithdrawSelectDialogFragment? = null
    /**
     * Built lazily by showRandomTxRewardDialog and then reused, so the popup's click handler is
     * created only once.
     */
    private var randomTxPopup: BasePopupView? = null

    private var redPackAnswerDialog: RedPackAnswerDialogFragment? =
        null
    /**
     * Built on the first showEnergyOverDialog call and then reused for each later show.
     */
    private var energyOverPopup: BasePopupView? = null

    private val TAG = "HomeStepFragment"

    /**
     * True from onResume until onPause; it gates the daily-limit toast in onSuccess and decides
     * whether onSingleTaskGuideDelayed defers work to the next resume.
     */
    private var resumed = false

    /**
     * Dismiss hook that enqueueDialog installs on every queued dialog. It runs the post-sign
     * interstitial only for a ShowGoldDialogFragment at the sign position, resets the host's
     * popupState from 4 back to 0, and advances the queue.
     */
    private fun onGoldDialogDismissed() {
        val dialog = currentDialog
        if (dialog is ShowGoldDialogFragment && dialog.getPosition() == RefreshHomeEvent.POSITION_HOME_SIGN) {
            showInterstitialAd()
        }
        HomeActivity.popupState = 0
        // Clearing currentDialog before enqueueDialog(null) makes the showing check pass no matter
        // what the old dialog reports, so the next queued dialog is polled.
        currentDialog = null
        enqueueDialog(null)
        LogUtils2.d(TAG, "关闭弹窗监听")
        Log.d("GoldDialogFragment", "关闭弹窗监听")
    }


    /**
     * FIFO of dialogs waiting to show; currentDialog is the one on screen. isOnSaveStatus is true
     * between onSaveInstanceState and the next onViewStateRestored or onResume, because
     * DialogFragment.show commits a fragment transaction, and a commit after state is saved
     * throws.
     */
    private val dialogQueue: Queue<BaseDialogFragment> = LinkedList()
    private var currentDialog: BaseDialogFragment? = null
    private var isOnSaveStatus = false

    // 弹窗按先进先出的顺序逐个显示
    private fun enqueueDialog(fragment: BaseDialogFragment?) {
        if (fragment != null) {
            dialogQueue.offer(fragment)
            LogUtils2.d(TAG, "加入队列 size = ${dialogQueue.size}")
        }
        LogUtils2.d(TAG, "addDialogToFifoShow currentDialog = $currentDialog isOnSaveStatus = $isOnSaveStatus")
        // Polls only when no tracked dialog is visible and the state has not been saved.
        if (!(currentDialog != null && currentDialog?.isShowing() == true) && !isOnSaveStatus) {
            // poll returns null on an empty queue, which leaves currentDialog null and shows
            // nothing.
            currentDialog = dialogQueue.poll()
            LogUtils2.d(TAG, "读取队列 size = ${dialogQueue.size}")
            currentDialog?.let { dialogFragment ->
                dialogFragment.setDismissListener {
                    onGoldDialogDismissed()
                }
                // Every branch sets HomeActivity.popupState to 4, which the dismiss hook resets to
                // 0, and shows the dialog through childFragmentManager under TAG; the branches
                // differ only in their log text.
                when (dialogFragment) {
                    is GoldDialogFragment -> {
                        LogUtils2.d(TAG, "显示GoldDialogFragment弹窗")
                        HomeActivity.popupState = 4
                        dialogFragment.show(childFragmentManager, TAG)
                    }
                    is ShowGoldDialogFragment -> {
                        LogUtils2.d(TAG, "显示ShowGoldDialogFragment弹窗")
                        HomeActivity.popupState = 4
                        dialogFragment.show(childFragmentManager, TAG)
                    }
                    else -> {
                        LogUtils2.d(TAG, "显示${dialogFragment.javaClass.simpleName}弹窗")
                        HomeActivity.popupState = 4
                        dialogFragment.show(childFragmentManager, TAG)
                    }
                }
            }
        }
    }

    /**
     * Selects which withdrawal flow asynchronous results resume. It is 1 for the money withdraw
     * built on withdrawMoneyInfo, 2 for the daily task withdraw built on currentTask, and 3 for
     * the WeChat bind started by the withdraw guide, which onWechatResult consumes and resets to
     * -1. It is -1 when no flow is running.
     */
    private var verifyScene: Int = -1
    /**
     * Captured from a successful home AdPosition event and passed into the GoldDialogFragment data
     * by showGoldEventDialog.
     */
    private var rewardSource: String? = null

    /**
     * 零门槛红包
     */
    private var lmkHongbaoDialog: NewLmkHongbaoDialogFragment? = null


    /**
     * Created once by showCountDownDialog; later calls re-show the same instance only when it is
     * not already visible.
     */
    private var countDownDialog: CountDownDialogFragment? = null

    /**
     * Clears the saved-state flag so that enqueueDialog may show dialogs again.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        isOnSaveStatus = false
    }

    /**
     * Set after super has saved state; enqueueDialog and onShowCountDownDialogEvent both refuse to
     * show dialogs while it is true.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isOnSaveStatus = true
    }

    private var helpDialog: HelpDialogFragment? = null
    private var captchaListener: CaptchaListener? = null
    /**
     * Task stored by onRecordTask. The daily withdraw, the captcha id lookup and the verification
     * callbacks all read it when verifyScene is 2.
     */
    private var currentTask: HomeTask.DataBean.ListBean? = null

    /**
     * Set by handleDayWithdraw to 1 for the WeChat route or 2 for the Alipay route, and reset to
     * -1 at the start of each attempt; ruleId comes from the task.
     */
    private var withdrawType = -1
    private var ruleId = -1
    /**
     * The daily withdraw is two requests: onRecordTask resets this to 1, and handleWithdrawResult
     * moves it to 2 after the first record response.
     */
    private var withdrawStep: Int? = 1
    /**
     * Set by setWithdrawData. As each prerequisite finishes (bind, captcha, phone), its flag on
     * this object is updated in place and handleWithdrawInfo runs again.
     */
    private var withdrawMoneyInfo: HomeWithdrawMoneyInfo? =
        null
    /**
     * Makes onResume apply the immersion bar only on the first resume; onVisible applies it on
     * every visibility change.
     */
    private var firstResume = true
    /**
     * Once it holds "index_videoInstall", onGoldEventEvent no longer overwrites it or
     * rewardSource.
     */
    private var lastTaskType: String? = null
    /**
     * Set to -1 when no BaiYuan popup time is recorded; otherwise it holds the time of the last
     * tracked popup from onBaiYuanTKEvent.
     */
    private var lastBaiYuanTime: Long = -1L
    private var moneyWithdrawDialog: MoneyWithdrawDialogFragment? = null
    /**
     * When it is non-empty and the ad event type is "ad", the home reward is claimed through
     * receiveAdReward instead of a gold dialog; onSuccess sets it back to an empty string.
     */
    private var adId: String? = null

    override fun onResume() {
        super.onResume()
        // Resumes the presenter, clears the saved-state flag and then retries the dialog queue, in
        // case dialogs were queued while the state was saved.
        homePresenter?.onResume()
        isOnSaveStatus = false
        enqueueDialog(null)
        LogUtils2.i(TAG, "onResume")
        if (firstResume) {
            initImmersionBar()
            firstResume = false
        }

        // Re-requests BaiYuan when the user has neither joined nor finished, a time is recorded,
        // and at least 1800000 ms (30 minutes) have passed. Example: a popup recorded at 10:00 and
        // a resume at 10:31 trigger requestBaiYuan.
        if (getUserInfo()?.data?.isBaiyuan_is_join != true) {
            if (getUserInfo()?.data?.isBaiyuan_is_finish != true && lastBaiYuanTime != -1L && System.currentTimeMillis() - lastBaiYuanTime >= 1800000L) {
                homePresenter?.requestBaiYuan()
            }
        }
        // pendingHomeReady is true at start and again after onPause or onInvisible, so
        // homepg_ready is reported once per return to a visible resumed page.
        if (pendingHomeReady && isFragmentVisible) {
            pendingHomeReady = false
            AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_ready")

            //引导
            GuideMainUtils.setCanGuide(true)
            if (GuideMainUtils.isGuiding() && GuideMainUtils.canGuide()) {
                GuideMainUtils.setCanGuide(false)
                DelayedTaskHelper.postDelayed(object : NamedRunnable() {
                    override fun run() {
                        // The runnable checks availability again because the fragment may have
                        // been torn down during the 500 ms delay.
                        if (!this@NewHomeStepFragment.isFragmentUnavailable()) {
                            EventBus.getDefault().post(MainGuideEvent(0, "页面重新可见时"))
                        }
                    }
                }, 500L)
            }

        }
        // Paired with onPageEnd in onPause so the page-view timing covers only the resumed span.
        AnalyticsTracker.getInstance().onPageStart(null, "homepage_view")
        resumed = true
        if (pendingRewardHint) {
            pendingRewardHint = false
        }
    }

    /**
     * Latest user_money from a zero-threshold bonus result in onSuccess; the withdraw guide needs
     * at least 0.01.
     */
    private var userMoney = 0.0
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscription made in onCreate, then tears down the presenter and
        // releases the guide helper.
        EventBus.getDefault().unregister(this)
        homePresenter?.onDestroy()
        GuideHomeHelper.getInstance(activity).release()
    }



    /**
     * One-shot flag for the homepg_ready event, re-armed whenever the page is paused or hidden.
     */
    private var pendingHomeReady = true
    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * fragment reaches STARTED.
     */
    private var atmWithdrawLauncher: ActivityResultLauncher<Intent>? = null
    private var guideLauncher: ActivityResultLauncher<Intent>? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view?.postDelayed({ initImmersionBar() }, 2000L)
        // EventBus delivers every @Subscribe method below on the main thread from here until
        // onDestroy.
        EventBus.getDefault().register(this)

        // Handles the return from AtmWithDrawActivity, started by openAtmWithdraw. Result code 3
        // marks the home guide as shown and then either refreshes the running guide or shows the
        // interstitial; any other result goes through showHomeGuide.
        atmWithdrawLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 3) {
                SpHelper.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
                if (GuideMainUtils.isGuiding()) {
                    //引导
                    EventBus.getDefault().post(GuideRefreshEvent(true))
                } else {
                    showInterstitialAd()
                }
            } else {
                showHomeGuide()
            }
        }

        // Used by showChallengeGuide; on return it only nudges a running guide forward.
        guideLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (GuideMainUtils.isGuiding()) {
                EventBus.getDefault().post(GuideRefreshEvent(true))
            }
        }


        // Calls withdraw after the READ_PHONE_STATE request, whatever the grant result.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            hongBaoTxPresenter?.withdraw()
        }

    }

    /**
     * Returns null when there is no host activity, and then no presenter is created. Otherwise it
     * creates the presenters with this fragment as callback, initializes the presenter with the
     * saved state, starts phone verification, and places the presenter's content view inside
     * fragment_root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val hostActivity = getActivity()
        activity = hostActivity
        if (hostActivity != null) {
            val rootView = inflater.inflate(R.layout.home_main_fragment, container, false)
            val rootLayout = rootView.findViewById<FrameLayout>(R.id.fragment_root)
            homePresenter = NewHomeStepPresenter(hostActivity, this, this, this)
            wxBindPresenter = WxBindPresenter(hostActivity, this)
            aliBindPresenter = AliBindPresenter(hostActivity, this)
            homePresenter?.setListener(this)
            LogUtils2.i("HomeStepView", "onCreateView--")
            homePresenter!!.init(savedInstanceState)
            // When the phone verification callback fires, the SMS auth screen opens with empty
            // token values.
            PhoneVerifyManager.instance.verifyPhone(activity!!) {
                openMessageAuth("", "")
            }
            val contentView = homePresenter?.getContentView()
            if (contentView != null) {
                rootLayout.addView(contentView)
            }
            // Interstitial presenter instance used by showInterstitialAd and
            // requestInterstitialAd.
            adPresenter = InterstitialAdPresenter.getInstance(hostActivity)
            return rootView
        }
        return null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTaskClick(eventTaskClick: EventTaskClick?) {
        if (isFragmentVisible && eventTaskClick != null && "power_reward_btn" == eventTaskClick.type) {
            if (!ClickUtil.canClickTask()) {
                return
            }
            if (NewHomeStepPresenter.isPowerRewardEnable) {
                if (AdConfig.current.isCd_reward_ad) {
                    showVideoAd(AdPosition.POSITION_POWER_REWARD)
                } else {
                    homePresenter!!.getPowerReward()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(guideEvent: HomeGuideEvent?) {
        if (guideEvent == null) {
            return
        }

        if (guideEvent.status == HomeGuideEvent.Status.END) {
            if (guideEvent.isNext) {
                if (GuideMainUtils.getGuideList()[guideEvent.position] == GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE) {
                    EventBus.getDefault().post(MainGuideEvent(0, "零门槛提现引导"))
                } else if (GuideMainUtils.getGuideList()[guideEvent.position] == GuideMainUtils.GuideType.SINGLE_TASK_IDIOM_GUIDE && TextUtils.equals(guideEvent.isNextName(), "每日任务视频引导")) {
                    EventBus.getDefault().post(MainGuideEvent(guideEvent.position + 1, "每日任务视频引导"))
                } else {
                    Log.d("Guide 777", "")
                    EventBus.getDefault().post(MainGuideEvent(guideEvent.position + 1, "引导流程" + guideEvent.position))
                }
            } else {
                // The step finished without a next step: the forced-withdraw step is remembered
                // for onMainGuideEvent, and single-task steps schedule onSingleTaskGuideDelayed
                // after 400 ms.
                val type = GuideMainUtils.getGuideList()[guideEvent.position]
                if (type == GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE) {
                    GuideMainUtils.setForceWithdrawShown(true)
                }

                if (type == GuideMainUtils.GuideType.SINGLE_TASK_IDIOM_GUIDE || type == GuideMainUtils.GuideType.SINGLE_TASK_VIDEO_GUIDE) {
                    view?.postDelayed({
                        onSingleTaskGuideDelayed()
                    }, 400L)
                }
            }
        }

    }

    private var pendingRewardHint = false
    private var dataInitialized = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainGuideEvent(guideEvent: MainGuideEvent?) {
        if (guideEvent == null) {
            return
        }

        if (guideEvent.name == "首页数据初始化") {
            dataInitialized = true
        }

        if (!dataInitialized) {
            return
        }
        Log.d("Guide 666", "${Gson().toJson(guideEvent)}  $dataInitialized  ${GuideMainUtils.isGuiding()}   $isFragmentVisible  ${isPageInvalid()}")
        // When no guide is running, only the three withdraw-related close events matter. After a
        // forced-withdraw guide they may request BaiYuan once, if the user has neither joined nor
        // finished and no hong bao time is stored for today.
        if (!GuideMainUtils.isGuiding()) {
            if (guideEvent.name == "零门槛弹窗关闭" || guideEvent.name == "零门槛提现选择弹窗关闭" || guideEvent.name == "提现结果展示") {
                if (GuideMainUtils.isForceWithdrawShown()) {
                    GuideMainUtils.setForceWithdrawShown(false)
                    val lastHbTxTime = SpHelper.getLong("KEY_EX_TX_HONG_BAO_TIME", -1L)
                    if (getUserInfo()?.data?.isBaiyuan_is_join != true) {
                        if (getUserInfo()?.data?.isBaiyuan_is_finish != true && (lastHbTxTime <= 0L || !TimeFormatUtils.isToday(lastHbTxTime))) {
                            homePresenter?.requestBaiYuan()
                        }
                    }
                }
            }
            return
        }
        // While a guide runs and the page is visible, position 0 shows the main guide and other
        // positions dispatch on the guide type at that index.
        if (isFragmentVisible && !isPageInvalid()) {
            val group = view?.findViewById<ViewGroup>(R.id.fragment_root) ?: return
            if (guideEvent.position == 0) {
                Log.d("Guide  3333", NewMainStepItemViewBinder.getGuidePosition().toString())
                GuideMainUtils.showMainGuide(group, getActivity())
            } else {
                // True when the idiom task has already been withdrawn or when this event is the
                // daily video guide; it is passed on to showTaskGuide.
                val showWithdrawHongBaoGuide = SpHelper.getBoolean("KEY_IDIOM_TASK_WITHDRAWED", false) || TextUtils.equals(guideEvent.name, "每日任务视频引导")

                when (GuideMainUtils.getGuideList()[guideEvent.position]) {
                    GuideMainUtils.GuideType.LMK_RED_PACKET_GUIDE -> {
                        GuideMainUtils.showMainGuide(group, getActivity())
                    }
                    GuideMainUtils.GuideType.SINGLE_TASK_IDIOM_GUIDE -> {
                        // The first argument selects the task: 0 for the idiom task, 1 for the
                        // video task.
                        homePresenter?.getHomeStepView()?.showTaskGuide(0, showWithdrawHongBaoGuide)
                    }
                    GuideMainUtils.GuideType.SINGLE_TASK_VIDEO_GUIDE -> {
                        homePresenter?.getHomeStepView()?.showTaskGuide(1, showWithdrawHongBaoGuide)
                    }
                    else -> {
                    }
                }
            }
            return
        }
        // Reached only when a guide runs but the page is hidden or unavailable; re-arming canGuide
        // lets onResume or onVisible start the guide once the page is back.
        if ("首页数据初始化" == guideEvent.name || "页面重新可见时" == guideEvent.name) {
            GuideMainUtils.setCanGuide(true)
        }
    }

    /**
     * When the page is not resumed, the work is recorded in pendingRewardHint, which onResume
     * clears.
     */
    private fun onSingleTaskGuideDelayed() {
        if (resumed) {
            SpHelper.getBoolean("KEY_CHARGE_REWARD_HINT", true)
        } else {
            // 页面不可见时先记下，等待恢复
            pendingRewardHint = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyWithDrawEvent(moneyWithDrawEvent: MoneyWithDrawEvent?) {
        if (moneyWithDrawEvent == null) {
            return
        } else {
            homePresenter?.refreshMoneyWithdraw()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLmkHongBaoDoubleEvent(lmkHongBaoDoubleEvent: LmkHongBaoDoubleEvent?) {
        if (lmkHongBaoDoubleEvent == null || TextUtils.isEmpty(lmkHongBaoDoubleEvent.did)) {
            return
        } else {
            homePresenter?.doubleLmkHongBao(lmkHongBaoDoubleEvent.did)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldEventEvent(event: AdPosition?) {
        if (event != null) {
            if (event.getPosition() == AdPosition.POSITION_LMK_DOUBLE && !TextUtils.isEmpty(event.getDid())) {
                EventBus.getDefault().post(LmkHongBaoDoubleEvent(event.getDid()))
            }
            if (event.isSuccess()) {
                if (AdPosition.POSITION_HOME == event.getPosition() || AdPosition.POSITION_HOME_REWARD == event.getPosition()) {
                    if ("index_videoInstall" != lastTaskType) {
                        lastTaskType = event.type
                        rewardSource = event.getRewardSource()
                    }
                    if ("ad" == event.type && adId != null && !TextUtils.isEmpty(adId)) {
                        homePresenter?.receiveAdReward(adId ?: "")
                    } else {
                        showGoldEventDialog(event.type, event.getTaskId(), event.getPkgName())
                    }
                }
            }
            LogUtils2.e(TAG, "onGoldEventEvent Position = " + event.getPosition())
        }
    }

    /**
     * Receives the TxGuideDialogFragment result. 0 opens the random withdraw dialog. 1 opens the
     * ATM withdraw, either at once through onWechatResult with scene 3 when WeChat is already
     * bound, or after a WeChat bind that finishes in onWechatResult. Other values do nothing.
     */
    private fun onTxGuideResult(result: Int) {
        when (result) {
            0 -> {
                showRandomTxDialog()
            }
            1 -> {
                if (AdConfig.current.userData != null && AdConfig.current.userData.isBind_wx) {
                    verifyScene = 3
                    onWechatResult(null)
                } else {
                    if (wxBindPresenter != null) {
                        verifyScene = 3
                        wxBindPresenter!!.bindWechat("" + AdPosition.POSITION_HOME)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeRewardVideoTaskEvent(taskEvent: HomeRewardVideoTaskEvent?) {
        if (isFragmentUnavailable()) {
            return
        }
        if (taskEvent != null && taskEvent.position == HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK) {
            if (TextUtils.isEmpty(taskEvent.task)) {
                LogUtils2.e(TAG, "Task rule id is null ")
                return
            }
            val rewardVideoModel = RewardVideoModel(object : RewardVideoListener<RewardVideoBean> {
                override fun onLoadDataSuccess(bean: RewardVideoBean?, type: Int) {
                    LogUtils2.e(TAG, "HomeRewardVideoModel onLoadDataSuccess ")
                    loadPageData(2)
                }

                override fun onLoadDataFail(errMsg: String, type: Int) {
                    LogUtils2.e(TAG, "HomeRewardVideoModel onLoadDataFail ")
                }
            })
            if (activity != null && taskEvent.type == 1) {
                rewardVideoModel.request(AccountManager.getInstance().getUserId(), taskEvent.task)
            }
            if (taskEvent.type == 2) {
                loadPageData(2)
            }
            LogUtils2.e(TAG, "onHomeRewardVideoTaskEvent ")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(refreshHomeEvent: RefreshHomeEvent?) {
        if (isFragmentUnavailable()) {
            return
        }
        if (refreshHomeEvent != null) {
            LogUtils2.e(TAG, "RefreshHomeEvent isVisible = $isFragmentVisible")
            if (refreshHomeEvent.isRefresh && refreshHomeEvent.position == RefreshHomeEvent.POSITION_HOME_MAIN && isFragmentVisible) {
                loadPageData(2)
                LogUtils2.e(TAG, "RefreshHomeEvent")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(bindWXEvent: BindWXEvent?) {
        if (isFragmentUnavailable()) {
            return
        }
        if (bindWXEvent != null && !TextUtils.isEmpty(bindWXEvent.code)) {
            if (TextUtils.equals("HongBaoTxPresenter", bindWXEvent.position)) {
                hongBaoTxPresenter?.bindWechat(bindWXEvent.code)
            } else {
                if (TextUtils.equals(bindWXEvent.position, AdPosition.POSITION_HOME.toString()) || TextUtils.equals(
                        bindWXEvent.position,
                        AdPosition.POSITION_DAY_WITHDRAW.toString()
                    )
                ) {
                    wxBindPresenter?.onWechatCode(bindWXEvent.code)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(userVerityEvent: UserVerityEvent?) {
        if (isFragmentUnavailable()) {
            return
        }
        if (userVerityEvent != null) {
            if (TextUtils.equals("HongBaoTxPresenter", userVerityEvent.position)) {
                hongBaoTxPresenter?.onPhoneVerified()
            } else {
                if (TextUtils.equals(
                        "NewHomeStepFragment",
                        userVerityEvent.position
                    )
                ) {
                    if (verifyScene == 1) {
                        withdrawMoneyInfo?.setIs_verify_phone(false)
                        view?.postDelayed({
                            handleWithdrawInfo(withdrawMoneyInfo)
                        }, 300L)
                    } else if (verifyScene == 2) {
                        currentTask?.is_verify_phone = false
                        Log.d(TAG, "day withdraw onUserVerityEvent 666")
                        view?.postDelayed({
                            handleDayWithdraw(currentTask)
                        }, 300L)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("UseRequireInsteadOfGet")
    fun onBackHomeShowCpEvent(backHomeCpEvent: BackHomeCpEvent?) {
        if (isFragmentUnavailable()) {
            return
        }

        if (!PrivacyHelper.isOpen("hbygbhbcp")) return
        if (backHomeCpEvent != null && backHomeCpEvent.isShow() && getActivity() != null) {
            val interFullSinglePresenter = InterFullSinglePresenter.getInstance(getActivity()!!)
            interFullSinglePresenter.showAd(1017, getActivity()!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalendarRemindSubsidyEvent(event: CalendarRemindEvent?) {
        if (event != null) {
            homePresenter?.onCalendarRemind()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMessageAuthEvent(event: CloseMessageAuthEvent?) {
        if (isPageInvalid()) {
            return
        }
        if (event != null && event.isClose()) {
            sendGuideCloseEvent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueSignEvent?) {
        if (event != null && signInData != null && event.getType() == 1051) {
            handleSignPopup(1)
        }
    }

    /**
     * These red dialogs do not go through the FIFO queue. The money red scene uses the
     * zero-threshold dialog and every other scene uses yunDongRedDialog; each is created once and
     * shown again only when it is not already visible.
     */
    private fun showYunDongRedDialog(did: String, sceneId: Int) {
        if (isFragmentUnavailable()) {
            return
        }
        if (ClickUtil.canShowRedDialog()) {
            if (sceneId == YunDongEvent.POSITION_MONEY_RED) {

                if (lmkHongbaoDialog == null) {
                    lmkHongbaoDialog = NewLmkHongbaoDialogFragment.newInstance()
                }
                if (lmkHongbaoDialog?.isShowing() == false) {
                    lmkHongbaoDialog?.showDialog(childFragmentManager, "NewLmkHongbaoDialogFragment", did, sceneId)
                }
            } else {
                if (yunDongRedDialog == null) {
                    yunDongRedDialog = NewYunDongRedDialogFragment.newInstance()
                    yunDongRedDialog?.showDialog(childFragmentManager, "YunDongRedDialogFragment", did, sceneId)
                } else {
                    if (!yunDongRedDialog!!.isShowing()) {
                        yunDongRedDialog!!.showDialog(childFragmentManager, "YunDongRedDialogFragment", did, sceneId)
                    }
                }
            }
        }
    }

    private var adPresenter: InterstitialAdPresenter? = null
    private var yunDongRedDialog: NewYunDongRedDialogFragment? = null

    /**
     * Dropped when the host is finishing, destroyed or the fragment is detached. The callback is
     * set again after each show so that countdown results reach onDataLoaded.
     */
    private fun showCountDownDialog(residueTime: Long, type: String) {
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed || !isAdded) {
            return
        }
        if (ClickUtil.canShowCountDown()) {
            if (countDownDialog == null) {
                countDownDialog = CountDownDialogFragment.newInstance()
                countDownDialog?.showDialog(childFragmentManager, "CountDownFragment", residueTime, type)
            } else {
                if (!countDownDialog!!.isShowing()) {
                    countDownDialog!!.showDialog(childFragmentManager, "CountDownFragment", residueTime, type)
                }
            }
            countDownDialog!!.setCallback(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCountDownDialogEvent(showCountDownDialogEvent: ShowCountDownDialogEvent?) {
        if (showCountDownDialogEvent != null && showCountDownDialogEvent.isShow && !isOnSaveStatus) {
            showCountDownDialog(showCountDownDialogEvent.residueTime, showCountDownDialogEvent.type)
            LogUtils2.e(TAG, "onShowCountDownDialogEvent")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCp(event: ShowCpEvent?) {
        if (event != null && event.isShow()) {
            interstitialShown = false
            showInterstitialAd()
        }
    }


    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (energyOverPopup == null) {
            val builder = DialogUtils.createBuilder(getActivity()!!)
            builder.popupWidth(ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp(40))
            val dialog = EnergyOverDialog(getActivity()!!) {
                EnergyHelper().recoverEnergy(ResultObserver({
                    energyOverPopup?.dismiss()
                }, {}))
            }
            builder.asCustom(dialog)
            energyOverPopup = dialog
        }
        energyOverPopup?.show()
    }

    /**
     * Pending sign-in data set by showSignInPopup and consumed once by handleSignPopup.
     */
    private var signInData: SignInDataHomeBean? = null
    /**
     * Presenter callback after sign-in. If SignPopupHelper allows it, sign tips are off and
     * formatSignResult is true, a ShowGoldDialogFragment at the sign position is queued, and its
     * dismissal later runs the interstitial. Otherwise a ShowSignGoldDialogFragment is queued, at
     * the sign position when formatSignResult is true and at the main position when it is false.
     */
    override fun showSignGoldDialog(
        gold: String,
        formatSignResult: Boolean
    ) {
        if (homePresenter != null) {
            if (activity != null && isActivityValid(activity) && this.isAdded && !isDetached && ClickUtil.canShowSignResult()) {
                if (SignPopupHelper.canShow(activity!!)) {
                    val signTip = homePresenter!!.getHomeStepView().getUserInfo()?.data?.isSign_tips == true

                    if (!signTip && formatSignResult) {
                        val showSignGoldDialog = ShowGoldDialogFragment.newInstance()
                        showSignGoldDialog.setData(
                            gold,
                            RefreshHomeEvent.POSITION_HOME_SIGN,
                            false,
                            "签到结果界面"
                        )
                        enqueueDialog(showSignGoldDialog)
                        return
                    }
                }
                val showSignGoldDialog =
                    ShowSignGoldDialogFragment.newInstance()
                showSignGoldDialog.setData(
                    gold,
                    if (formatSignResult) RefreshHomeEvent.POSITION_HOME_SIGN else RefreshHomeEvent.POSITION_HOME_MAIN,
                    false,
                    "签到结果界面"
                )
                enqueueDialog(showSignGoldDialog)
            }
        }
    }

    /**
     * AppHelper and the presenter are notified on every call; the reload, immersion bar and
     * visibility event happen only when ClickUtil allows a refresh.
     */
    override fun onVisible() {
        AppHelper.onHomeVisible()
        homePresenter?.onVisible()
        LogUtils2.i(TAG, "onVisible")
        if (!ClickUtil.canRefreshVisible()) {
            return
        }
        // The reload runs after 800 ms and only if the fragment is still available then.
        DelayedTaskHelper.postDelayed(object : NamedRunnable() {
            override fun run() {
                if (!this@NewHomeStepFragment.isFragmentUnavailable()) {
                    loadPageData(2)
                }
            }
        }, 800L)

        initImmersionBar()
        EventBus.getDefault().post(HomeVisibleEvent(1, 0))

        // Unlike onResume, this path does not re-arm canGuide, so the guide starts here only if an
        // earlier step (onMainGuideEvent, openAtmWithdraw or onResume) left canGuide true.
        if (pendingHomeReady && isFragmentVisible) {
            pendingHomeReady = false
            AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_ready")
            if (GuideMainUtils.isGuiding()) {
                if (GuideMainUtils.canGuide()) {
                    GuideMainUtils.setCanGuide(false)
                    DelayedTaskHelper.postDelayed(object : NamedRunnable() {
                        override fun run() {
                            if (!this@NewHomeStepFragment.isFragmentUnavailable()) {
                                EventBus.getDefault().post(MainGuideEvent(0, "页面重新可见时"))
                            }
                        }
                    }, 500L)
                }
            }
        }
    }

    override fun onInvisible() {
        LogUtils2.i(TAG, "onInvisible")
        homePresenter?.onInvisible()
        // Re-arms the homepg_ready report for the next time the page becomes visible.
        pendingHomeReady = true
    }

    override fun onPause() {
        // resumed is cleared before super so the reward hint and limit toast stop at once.
        resumed = false
        LogUtils2.i(TAG, "onPause")
        super.onPause()
        homePresenter?.onPause()
        pendingHomeReady = true
        AnalyticsTracker.getInstance().onPageEnd(null, "homepage_view")
    }

    override fun onStart() {
        super.onStart()
        homePresenter?.onStart()
    }



    override fun onStop() {
        super.onStop()
        homePresenter?.onStop()
    }



    /**
     * Set by the first showInterstitialAd; while it is true, later calls skip the ad and go
     * straight to showWithdrawGuideFlow. onShowCp clears it.
     */
    private var interstitialShown = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignIn(eventSignIn: SignInEvent?) {
        if (eventSignIn != null && eventSignIn.isSuccess()) {
            view?.postDelayed({
                showSignInPopup()
            }, 400L)
        }
    }

    /**
     * When bmCgStatus is 1, the challenge guide runs and its return comes through guideLauncher.
     * Otherwise the home guide preference is marked as done, and the running guide is refreshed
     * or, when no guide is running, the interstitial is shown.
     */
    private fun showHomeGuide(
    ) {
        val isOpenCg = AdConfig.current?.userData?.bmCgStatus == 1

        if (isOpenCg) {
            if (activity != null) {
                GuideHomeHelper.getInstance(activity).showChallengeGuide(guideLauncher)
            }
        } else {
            // 设置我们已经引导过了
            SpHelper.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
            if (GuideMainUtils.isGuiding()) {
                //引导
                EventBus.getDefault().post(GuideRefreshEvent(true))
            } else {
                showInterstitialAd()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        if (event == null) {
            return
        }
        if (event.getType() == AdPosition.POSITION_SIGN && signInData != null) {
            handleSignPopup(2)
            LogUtils2.i(TAG, "sign")
        } else if (event.getType() == AdPosition.POSITION_ANSWER_RED_PACK) {
            startFloatingHb()
        } else if (event.getType() == AdPosition.POSITION_STEP_REWARD) {
            homePresenter?.receiveStepReward()
        } else if (event.getType() == AdPosition.POSITION_POWER_REWARD) {
            homePresenter?.getPowerReward()
        }
    }

    /**
     * Starts the chain ad, then withdraw guide flow. The flow runs after the ad closes or fails,
     * or at once when an ad was already shown or the PrivacyHelper switch is closed. If
     * adPresenter is null, neither the ad nor the flow runs.
     */
    fun showInterstitialAd() {
        if (isFragmentUnavailable()) {
            return
        }
        if (adPresenter != null) {
            if (interstitialShown || !PrivacyHelper.isOpen("scjrsycp")) {
                showWithdrawGuideFlow()
                return
            }
            interstitialShown = true
            LogUtils2.d("NewUserToAds ", "---显示插屏广告---")
            adPresenter!!.loadAd(activity, 1001)
            adPresenter!!.setListener(object : AdCloseListener {
                override fun onAdError() {
                    if (GuideMainUtils.isGuiding()) {
                        EventBus.getDefault().post(GuideRefreshEvent(true))
                    }
                    showWithdrawGuideFlow()
                }

                override fun onAdShow() {
                }

                override fun onAdClose() {
                    if (GuideMainUtils.isGuiding()) {
                        EventBus.getDefault().post(GuideRefreshEvent(true))
                    }
                    AnalyticsTracker.getInstance().onEvent(AppContext.instance, "count_show_cp")
                    showWithdrawGuideFlow()
                }
            })
        }
    }

    /**
     * Null until the presenter and its home view hold user data; every caller reads it through
     * safe calls.
     */
    private fun getUserInfo(): NewHomeMainUserInfo? {
        return homePresenter?.getHomeStepView()?.getUserInfo()
    }

    /**
     * Lets onSuccess show the daily-limit toast at most once per fragment instance.
     */
    private var canShowLimitTip = true

    private fun isPageInvalid(): Boolean {
        return isFragmentUnavailable()
    }

    /**
     * Drives the two-step daily task withdraw. A null result ends the guide step. On a record
     * response at step 1, withdrawStep becomes 2, and then either a captcha starts or the same
     * task is requested again with step "2". At step 2 the page reloads and the success popup
     * shows "+" plus the money. Non-record responses do nothing.
     */
    fun handleWithdrawResult(isRecord: Boolean, data: WithdrawResult?) {
        if (isPageInvalid()) {
            return
        }
        if (data == null) {
            Log.d(TAG, "提现引导 111")
            sendGuideCloseEvent()
            return
        }

        if (isRecord) {
            val step = withdrawStep
            if (step != null) {
                if (step == 1) {
                    // Moving to 2 before the captcha means that handleDayWithdraw, rerun after the
                    // captcha, sends step "2".
                    withdrawStep = 2
                    if (currentTask?.is_verify_captcha == true) {//点击启动验证码
                        startCaptcha()
                        return
                    }
                    //重新请求提现数据
                    homePresenter?.requestTaskWithdraw(
                        withdrawType.toString(),
                        withdrawStep.toString(),
                        ruleId.toString(),
                        currentTask?.money.toString()
                    )
                    return
                }
            }
            if (step != null && step == 2) {
                if (isPageInvalid()) {
                    return
                }
                homePresenter?.loadPageData()
                val tx = "+" + data.money
                showWithdrawSuccessPopup(
                    tx = tx,
                    scene = verifyScene,
                    type = data.type
                )
            }
        }
    }

    /**
     * Scene 1 falls back to the random withdraw dialog and scene 2 ends the guide step; other
     * scenes only show the toast.
     */
    override fun onBindWechatFail(errMsg: String) {
        if (isPageInvalid()) {
            return
        }
        ToastUtil.showShort("绑定微信失败，请稍后再试！")

        when (verifyScene) {
            1 -> {
                showRandomTxDialog()
            }
            2 -> {
                sendGuideCloseEvent()
            }
        }
    }

    override fun onBindAliFail(error: String?) {
        if (isPageInvalid()) {
            return
        }
        sendGuideCloseEvent()
        ToastUtil.showShort("绑定支付宝失败，请稍后再试！")
    }

    /**
     * Routes a tapped task by rule_id. 1 is the idiom task: status 1 switches to the idiom tab, no
     * lives and a status other than 2 opens the energy dialog, status 2 opens AnswerQYActivity,
     * and other statuses open the answer fragment. 2 and 4 switch home tabs, 3 opens the task url
     * in HbyActivity, and a null bean or any other id does nothing.
     */
    fun onTaskClick(bean: HomeTask.DataBean.ListBean?) {
        if (isPageInvalid()) {
            return
        }
        when (bean?.rule_id) {
            1 -> {
                val bmCgStatus = bean!!.bmCgStatus
                if (bmCgStatus == 1) {
                    EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                    return
                }
                //没大冲关入口也没答题机会
                if (bmCgStatus != 2 && bean.lives <= 0 && !isPageInvalid()) {
                    showEnergyOverDialog()
                    return
                }
                if (bmCgStatus != 2) {
                    BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), getActivity())
                } else {
                    getActivity()?.startActivity(Intent(getActivity(), AnswerQYActivity::class.java))
                }
            }
            2 -> {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_VIDEO_PAGE))
            }
            3 -> {
                val intent = Intent(getActivity(), HbyActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url", bean!!.url)
                bundle.putString("Title", "")
                intent.putExtras(bundle)
                getActivity()?.startActivity(intent)
            }
            4 -> {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
            }
        }
    }

    /**
     * Each exit that shows no sign dialog falls through to showHomeGuide: the popup switch is off,
     * there is no daily_gold list, the sign-in is finished, or today's first entry is already
     * signed (is_signed == 1).
     */
    fun showSignInPopup() {
        if (isFragmentUnavailable()) return
        val data = getUserInfo()?.data ?: return
        if (!data.isSign_pop_switch) {
            LogUtils2.d("NewUserToAds ", "---已显示签到弹窗---")
            showHomeGuide()
            return
        }

        signInData = getUserInfo()?.data?.sign_data
        val dailyGold = signInData?.daily_gold
        // A non-empty daily_gold list is required; an empty or null list goes straight to the home
        // guide at the end.
        if (!(dailyGold == null || dailyGold.isEmpty())) {
            if (signInData?.signed_finish != true) {
                var todaySignDays: ArrayList<SignInDataHomeBean.DailyGold>? = null
                val signDays = signInData?.daily_gold
                if (signDays != null) {
                    todaySignDays = ArrayList()
                    for (item in signDays) {
                        if (item.is_today()) {
                            todaySignDays.add(item)
                        }
                    }
                }
                // 今日已签到则不再弹签到弹窗
                if (!(todaySignDays == null || todaySignDays.isEmpty()) && todaySignDays[0].is_signed() == 1) {
                    showHomeGuide()
                    return
                }
                val hostActivity = activity
                if (hostActivity != null) {
                    // In the sign dialog's callback, 1 opens the ATM withdraw and any other value
                    // decides between the withdraw guide flow and the home guide.
                    GuideHomeHelper.getInstance(hostActivity).showSignInDialog(signInData) { value: Int ->
                        if (value == 1) {
                            openAtmWithdraw(false)
                        } else {
                            // When the id 51 limit has not been hit today and the counter has
                            // reached 2, the counter resets to 0 and today's date is stored, the
                            // same reset that showRandomTxDialog does.
                            if (!DailyLimitUtils.isClickedToday(51)) {
                                val shownCount = SpHelper.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
                                if (shownCount >= 2) {//每日启动最多2次
                                    SpHelper.putInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
                                    SpHelper.putString("KEY_SHOW_RANDOM_TX", DailyLimitUtils.getToday())
                                }
                            }

                            val isShowRandomTx = getUserInfo()?.data?.isSjtx_switch == true
                            // The withdraw guide flow runs only when the random withdraw switch is
                            // on and fewer than two random dialogs are counted; otherwise the home
                            // guide runs.
                            if (isShowRandomTx && SpHelper.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) < 2) {
                                showWithdrawGuideFlow()
                            } else {
                                showHomeGuide()
                            }
                        }
                    }
                }
                return
            }
        }
        showHomeGuide()
    }




    /**
     * Called from the withdraw method picker; it records the chosen txType, sets scene 1 and
     * restarts handleWithdrawInfo. It does nothing while withdrawMoneyInfo is null.
     */
    private fun onWithdrawTypeSelected(type: Int) {
        if (withdrawMoneyInfo != null) {
            withdrawMoneyInfo?.setTxType(type)
            verifyScene = 1
            handleWithdrawInfo(withdrawMoneyInfo)
        }
    }


    /**
     * Both extras mark the launch as coming from a guide, the second one telling random-dialog
     * launches apart. The result is handled by atmWithdrawLauncher, and canGuide is re-armed for
     * when the page is visible again.
     */
    private fun openAtmWithdraw(isRand: Boolean) {
        val intent = Intent(activity, AtmWithDrawActivity::class.java)
        intent.putExtra("from_guide", true)
        intent.putExtra("from_guide_random", isRand)
        atmWithdrawLauncher?.launch(intent)
        GuideMainUtils.setCanGuide(true)
    }

    /**
     * Shared exit for failures, closes and finished popups; it advances the guide only when a
     * guide is running and the page is usable.
     */
    private fun sendGuideCloseEvent() {
        if (!isPageInvalid() && GuideMainUtils.isGuiding()) {
            EventBus.getDefault().post(GuideRefreshEvent(true))
        }
    }

    /**
     * 提现成功的弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawSuccessPopup(
        title: String = "任务奖励已到账",
        tx: String,
        scene: Int,
        type: String = ""
    ) {
        val builder = DialogUtils.createBuilder(getActivity()!!)
        builder.popupWidth(ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp(40))
        builder.setPopupCallback(object : PopupCallback {
            override fun onCreated(popupView: BasePopupView?) {}
            override fun beforeShow(popupView: BasePopupView?) {}
            override fun onDismiss(popupView: BasePopupView?) {
                if (AppContext.instance.isNewUser()) {
                    sendGuideCloseEvent()
                    Log.d(TAG, "提现引导 222")
                }
            }

            override fun onDrag(
                popupView: BasePopupView?,
                value: Int,
                percent: Float,
                upOrLeft: Boolean
            ) {
            }

            override fun onShow(popupView: BasePopupView?) {}
            override fun beforeDismiss(popupView: BasePopupView?) {
            }

            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                return false
            }

            override fun onClickOutside(popupView: BasePopupView?) {}
            override fun onKeyBoardStateChanged(
                popupView: BasePopupView?,
                height: Int
            ) {
            }
        })
        val popup = TaskWithdrawSuccessDialog(
            getActivity()!!,
            title,
            tx,
            type,
            scene,
            callback = {
                Log.d(TAG, "提现引导 333")
                sendGuideCloseEvent()
            }
        )
        builder.asCustom(popup)
        popup.show()
    }

    /**
     * Throttled by ClickUtil. It resets the video scene to 0, tags the load with the position,
     * clears any earlier listener and starts loading the rewarded video.
     */
    private fun showVideoAd(position: Int) {
        LogUtils2.i(TAG, "--showVideoAd--调用激励视频")
        if (!ClickUtil.canShowVideo()) {
            return
        }
        AppContext.instance.setVideoScene(0)
        val videoPresenter = AdPresenter.getInstance(activity)
        videoPresenter.setParams(position, "", "")
        videoPresenter.setListener(null)
        videoPresenter.loadAd(5000, activity)
    }

    /**
     * The captcha id and mode come from withdrawMoneyInfo for scene 1 and from currentTask for
     * scene 2; any other scene gets an empty id and no captcha starts. The listener is created
     * once and reused.
     */
    private fun startCaptcha() {
        AppContext.instance.setIgnoreSplash(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    LogUtils2.d(TAG, "YiDunVerify onReady")
                }

                // A non-empty validate token is sent to verifyCaptcha with the same scene's
                // captcha id; an empty token reports failure to the presenter.
                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtils2.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils2.d(TAG, "YiDunVerify 验证成功 ")
                        if (verifyScene == 1) {
                            if (withdrawMoneyInfo == null) return
                            homePresenter?.verifyCaptcha(
                                validate,
                                withdrawMoneyInfo?.captcha_id.toString()
                            )
                        } else if (verifyScene == 2) {
                            if (currentTask == null) return
                            homePresenter?.verifyCaptcha(
                                validate,
                                currentTask?.captcha_id ?: ""
                            )
                        }
                    } else {
                        LogUtils2.d(TAG, "YiDunVerify 验证失败 ")
                        homePresenter?.onCaptchaFailed()
                    }
                }

                // Every close type lets a running guide continue; the branches below only log.
                override fun onClose(closeType: Captcha.CloseType) {
                    LogUtils2.d(TAG, "Guide 8874 onClose 用户关闭验证码 ")
                    sendGuideCloseEvent()
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtils2.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtils2.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtils2.d(TAG, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtils2.d(TAG, "YiDunVerify code = $code msg = $msg")
                }
            }
        }
        val captchaId: String? = when (verifyScene) {
            1 -> withdrawMoneyInfo?.captcha_id
            2 -> currentTask?.captcha_id
            else -> ""
        }
        val captchaMode = when (verifyScene) {
            // MODE_CAPTCHA is used when the server's verify_mode equals the enum constant's string
            // form; any other value, including null, selects the no-sense mode.
            1 -> CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == withdrawMoneyInfo?.verify_mode
            2 -> CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == currentTask?.verify_mode
            else -> false
        }
        if (!TextUtils.isEmpty(captchaId)) {
            LogUtils2.d(TAG, "YiDunVerify captchaId = $captchaId isModeCaptcha = $captchaMode")
            val configuration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(if (captchaMode) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000L)
                .debug(AppContext.instance.isDebug())
                .build(activity)
            Captcha.getInstance().init(configuration)
                .validate()
        }
    }

    /**
     * The callback runs after the ad closes or fails; when the page is invalid or adPresenter is
     * null, it never runs.
     */
    private fun requestInterstitialAd(callback: Runnable) {
        if (!isPageInvalid()) {
            if (adPresenter != null) {
                adPresenter!!.loadAd(activity, 1001)
                adPresenter!!.setListener(object : AdCloseListener {
                    override fun onAdClose() {
                        callback.run()
                    }

                    override fun onAdError() {
                        callback.run()
                    }

                    override fun onAdShow() {
                    }
                })
            }
        }
    }

    /**
     * When the id 47 limit was hit today, it goes straight to the random withdraw dialog. With the
     * first-withdrawal switch on, it shows the withdraw guide dialog. Otherwise it falls back to
     * the random dialog.
     */
    private fun showWithdrawGuideFlow() {
        if (isFragmentUnavailable()) {
            return
        }
        if (DailyLimitUtils.isClickedToday(47)) {
            showRandomTxDialog()
            return
        }
        val data = getUserInfo()?.data
        if (data != null && data.isFirst_tx_switch) {//首次提现引导
            showTxGuideDialog()
            return
        }

        LogUtils2.d("NewUserToAds ", "---提现引导弹窗，已引导---")
        showRandomTxDialog()
    }

    /**
     * After the counter reset, the dialog appears only when the random withdraw switch is on and
     * fewer than two dialogs are counted. Example: a count of 2 with the id 51 limit not hit today
     * resets to 0, so the dialog shows.
     */
    private fun showRandomTxDialog() {

        if (!DailyLimitUtils.isClickedToday(51)) {
            val shownCount = SpHelper.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
            if (shownCount >= 2) {//每日启动最多2次
                //重置
                SpHelper.putInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
                SpHelper.putString("KEY_SHOW_RANDOM_TX", DailyLimitUtils.getToday())
            }
        }

        val data = getUserInfo()?.data ?: return
        if (data.isSjtx_switch && SpHelper.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) < 2) {//每日启动最多2次
            // Shown after 400 ms. A type of 1 opens the ATM withdraw with the random flag; any
            // other type shows an interstitial and then lets the guide continue.
            view?.postDelayed({
                GuideHomeHelper.getInstance(activity).showRandomTx { type: Int ->
                    if (type == 1) {
                        openAtmWithdraw(true)
                    } else {
                        requestInterstitialAd(Runnable { sendGuideCloseEvent() })
                    }
                }
            }, 400L)
        }
    }


    /**
     * The dialog is created once. Each real show stores today's date under KEY_STEP_TX_DIALOG, and
     * the result listener is set again on every call so that results reach onTxGuideResult.
     */
    private fun showTxGuideDialog() {

        if (ClickUtil.canShowGuideDialog()) {
            if (txGuideDialog == null) {
                txGuideDialog = TxGuideDialogFragment.newInstance()
            }
            if (!txGuideDialog!!.isShowing()) {
                LogUtils2.d("NewUserToAds ", "---提现引导弹窗---")
                //记录时间
                SpHelper.putString("KEY_STEP_TX_DIALOG", DailyLimitUtils.getToday())
                txGuideDialog!!.show(childFragmentManager, "TxGuideDialog")
                AnalyticsTracker.getInstance()
                    .onEvent(AppContext.instance, "count_show_tx_yd")
            }
            txGuideDialog!!.setOnResultListener { result ->
                onTxGuideResult(result)
            }
        }
    }

    /**
     * Queued at the main position, so its dismissal never triggers the sign-only interstitial in
     * onGoldDialogDismissed.
     */
    private fun showGoldDialog(gold: String, source: String = "运动界面弹窗") {
        if (isFragmentUnavailable()) {
            return
        }
        if (ClickUtil.canShowGoldDialog()) {
            val goldDialog = ShowGoldDialogFragment.newInstance()
            goldDialog.setData(gold, RefreshHomeEvent.POSITION_HOME_MAIN, false, source)
            enqueueDialog(goldDialog)
        }
    }

    private fun showGoldEventDialog(type: String, taskId: String, pkgName: String) {
        Log.e(TAG, "showGoldDialog isVisible = $isFragmentVisible")
        val hostActivity = activity
        if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed && isAdded) {
            if (ClickUtil.canShowRedDialog()) {
                // Clearing currentDialog makes enqueueDialog poll at once, even while another
                // dialog is on screen; whatever is at the head of the queue is shown, which need
                // not be this dialog.
                currentDialog = null
                val goldDialog = GoldDialogFragment.newInstance()
                goldDialog.setData(
                    type, rewardSource, AdPosition.POSITION_HOME, taskId, pkgName,
                    RefreshHomeEvent.POSITION_HOME_MAIN, "运动界面弹窗"
                )
                enqueueDialog(goldDialog)
            }
            return
        }
        Log.e(TAG, "showGoldDialog return ")
    }

    private fun showLmkGoldResultDialog(bean: GoldBean, source: String) {
        if (isFragmentUnavailable()) {
            return
        }
        // The zero-threshold source skips the gold dialog throttle; the dialog's withdraw action
        // opens the hong bao withdraw.
        if (ClickUtil.canShowGoldDialog() || source == "零门槛红包领取") {
            val resultDialog = NewLmkGoldResultDialogFragment.newInstance()
            resultDialog.setData(bean, RefreshHomeEvent.POSITION_HOME_MAIN, source)
            resultDialog.setOnWithdrawListener {
                showHongBaoWithdraw()
            }
            enqueueDialog(resultDialog)
        }
    }

    override fun showGoldReward(gold: String) {
        showGoldDialog(gold)
    }

    override fun openIdiomPage() {
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
    }

    /**
     * Jump type 10 is handed to InnerSplashActivity when the dialog is clicked; the popup shows
     * only if it is not already visible.
     */
    override fun showRandomTxRewardDialog() {
        if (randomTxPopup == null) {
            val builder = XPopup.Builder(activity)
            val dialog = RandomTxGoldDialog(activity!!) {
                val intent = Intent(activity, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.KEY_JUMP_TYPE, 10)
                activity!!.startActivity(intent)
            }
            builder.asCustom(dialog)
            randomTxPopup = dialog
        }
        if (!randomTxPopup!!.isShow()) {
            randomTxPopup!!.show()
        }
    }

    override fun showAnswerRedPack() {
        showRedPackAnswerDialog()
    }

    /**
     * Opens InnerSplashActivity with jump type 5.
     */
    override fun showSplashAd() {
        val intent = Intent(activity, InnerSplashActivity::class.java)
        intent.putExtra(InnerSplashActivity.KEY_JUMP_TYPE, 5)
        startActivity(intent)
    }

    /**
     * Uses the same guide-dialog throttle as showTxGuideDialog and reuses one HelpDialogFragment
     * instance.
     */
    override fun showHelpDialog() {
        if (ClickUtil.canShowGuideDialog()) {
            if (helpDialog == null) {
                helpDialog = HelpDialogFragment.newInstance()
            }
            if (!helpDialog!!.isShowing()) {
                helpDialog!!.show(childFragmentManager, TAG)
            }
        }
    }

    /**
     * White status and navigation bars with dark icons; content is not padded for the system
     * windows.
     */
    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.keyboardEnable(false)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.statusBarColor("#ffffff")
        immersionBar.navigationBarColor("#ffffff")
        immersionBar.init()
    }

    override fun onDataLoaded(data: Long?, requestType: Int) {
        // Auto refresh results (requestType 2) that carry a positive value return here.
        if (requestType == 2 && (data ?: 0L) > 0L) {
            LogUtils2.e(TAG, "requestType REQUEST_AUTO")
            return
        }
        if (!HomeActivity.isForeground) {
        }
    }

    override fun onGoldReward(type: Int, gold: String) {
    }

    /**
     * The dialog is created once and the callback is set again on each call. Continue plays a
     * rewarded video at the answer red pack position and tells the presenter to continue the
     * answer; onContinueEvent maps that position to startFloatingHb.
     */
    private fun showRedPackAnswerDialog() {
        if (ClickUtil.canShowRedPackAnswer()) {
            if (redPackAnswerDialog == null) {
                redPackAnswerDialog = RedPackAnswerDialogFragment.newInstance()
            }
            if (!redPackAnswerDialog!!.isShowing()) {
                redPackAnswerDialog!!.show(childFragmentManager, TAG)
            }

            redPackAnswerDialog!!.setCallback(object :
                RedPackAnswerDialogFragment.Callback {
                override fun onContinue() {
                    // 点击继续，播放视频
                    showVideoAd(AdPosition.POSITION_ANSWER_RED_PACK)
                    homePresenter?.continueAnswer()
                }

                override fun onClose() {
                }
            })
        }
    }

    /**
     * The model is built once with its own callbacks; each call issues a new request, and a
     * non-null gold result is queued as a gold dialog.
     */
    private fun startFloatingHb() {
        if (floatingHbModel == null) {
            floatingHbModel = FloatingHbModel(object : HomeLifecycleCallback {
                override fun onError(errMsg: String) {
                    if (isFragmentUnavailable()) {
                        return
                    }
                    LogUtils2.i(TAG, "FloatingHbModel errMsg = $errMsg")
                }

                override fun onSuccess(goldBean: GoldBean?, msg: String) {
                    if (isFragmentUnavailable() || goldBean == null) {
                        return
                    }
                    showGoldDialog("" + goldBean.gold)
                }
            })
        }
        floatingHbModel!!.request()
    }

    private var floatingHbModel: FloatingHbModel? = null

    /**
     * The dialog flag is true only when jlsp_num equals 1. A non-empty withdrawn amount shows the
     * success dialog and reloads when it closes; an empty amount only reloads.
     */
    override fun showMainHeader(mainHeaderBean: MainHeaderTaskBean?) {
        val hostActivity = activity ?: return
        HomeRtaWithdrawDialog.show(
            hostActivity,
            mainHeaderBean != null && 1 == mainHeaderBean.jlsp_num,
            { money: String ->
                if (!TextUtils.isEmpty(money)) {
                    NewWithdrawSuccessDialog.show(activity!!, money, 4, 0) {
                        loadPageData(2)
                    }
                } else {
                    loadPageData(2)
                }
            },
            {
            })
    }

    /**
     * A null info is ignored and the earlier info is kept. The dialog and its callbacks are
     * created once, but the callbacks read the withdrawMoneyInfo field, so they always see the
     * latest info.
     */
    override fun setWithdrawData(info: HomeWithdrawMoneyInfo?) {
        if (info == null) {
            return
        }
        withdrawMoneyInfo = info

        if (moneyWithdrawDialog == null) {
            moneyWithdrawDialog = MoneyWithdrawDialogFragment.newInstance()
            moneyWithdrawDialog?.setCallback(object : MoneyWithdrawDialogFragment.Callback {
                override fun onWithdrawClick() {
                    // 提现按钮点击事件
                    AnalyticsTracker.getInstance().onEvent(AppContext.instance, "hbtx_qbtx_click")
                    // Withdraw leads to the method picker, whose selection calls
                    // onWithdrawTypeSelected with scene 1.
                    if (withdrawSelectDialog == null) {
                        withdrawSelectDialog = WithdrawSelectDialogFragment.newInstance()
                    }
                    if (withdrawSelectDialog?.isShowing() != true) {
                        withdrawSelectDialog?.setOnSelectListener { type ->
                            // 选择提现方式的回调
                            onWithdrawTypeSelected(type)
                        }
                        withdrawSelectDialog?.showDialog(childFragmentManager, withdrawMoneyInfo)
                    }
                }

                override fun onRecordClick() {
                    // 跳转到提现记录页面
                    if (activity != null) {
                        startActivity(Intent(activity, NewWithDrawDataActivity::class.java))
                    }
                }
            })
        }


        if (moneyWithdrawDialog?.isShowing() != true) {
            moneyWithdrawDialog?.showDialog(childFragmentManager, withdrawMoneyInfo)
        }

    }

    /**
     * Checks the prerequisites in order (binding, then phone verification), then requests the task
     * withdraw. Each bind or verify callback for scene 2 calls this method again with currentTask.
     */
    private fun handleDayWithdraw(
        task: HomeTask.DataBean.ListBean?
    ) {
        if (task == null) {
            return
        }

        withdrawType = -1
        val isAliBind: Boolean? = getUserInfo()?.data?.isBind_ali
        val isWechatBind: Boolean? = getUserInfo()?.data?.isBind_wx

        val txMoney = task.money
        Log.d(
            TAG,
            "day withdraw onRecordTask 111   " + isAliBind + "  " + isWechatBind + "  " + txMoney + "  " + Gson().toJson(task)
        )

        // With neither account bound, amounts below 0.3 bind Alipay and the rest bind WeChat;
        // withdrawType stays -1 until the rerun. Example: 0.2 binds Alipay, 0.5 binds WeChat.
        if (isAliBind == false && isWechatBind == false) {
            //没有绑定过，先绑定（小于0.3绑定支付宝，否则绑定微信）
            AppContext.instance.setIgnoreSplash(true)
            if (txMoney < 0.3) {
                aliBindPresenter?.bindAli()
            } else {
                wxBindPresenter?.bindWechat(AdPosition.POSITION_DAY_WITHDRAW.toString())
            }
            return
        }

        // Alipay unbound: below 0.3 uses type 2 and binds Alipay, otherwise type 1, which needs
        // WeChat. A null bind flag is not equal to false, so missing user info takes the else
        // branch as type 2.
        if (isAliBind == false) {
            if (txMoney < 0.3) {
                withdrawType = 2
                AppContext.instance.setIgnoreSplash(true)
                aliBindPresenter?.bindAli()
                return
            }
            withdrawType = 1
            if (getUserInfo()?.data?.isBind_wx == false) {
                //重新判断微信绑定
                AppContext.instance.setIgnoreSplash(true)
                wxBindPresenter?.bindWechat(AdPosition.POSITION_DAY_WITHDRAW.toString())
                return
            }
        } else {
            withdrawType = 2
        }


        Log.d(TAG, "day withdraw onRecordTask 101010   " + isAliBind + "  " + isWechatBind + "  " + txMoney)
        // The phone check runs before ruleId is set; onYiDunPhoneVerifyEvent or onUserVerityEvent
        // clears the flag and calls this again.
        if (task.is_verify_phone) {
            requestPhonePermission()
            return
        }
        ruleId = task.rule_id

        Log.d("每次任务提现", "${withdrawType}  ${withdrawStep}  $ruleId  ${task.money}")
        homePresenter?.requestTaskWithdraw(
            withdrawType.toString(),
            withdrawStep.toString(),
            ruleId.toString(),
            task.money.toString()
        )
    }


    /**
     * Order of checks: binding for the chosen txType (0 needs WeChat, 1 needs Alipay, other values
     * skip binding), then captcha, then phone. Each step returns, and its callback updates info
     * and re-enters. The final request sends "1" for txType 0 and "2" for any other type.
     */
    private fun handleWithdrawInfo(info: HomeWithdrawMoneyInfo?) {
        if (info == null) return

        val txType = info.txType
        if (txType != 0) {
            if (txType == 1 && !info.isBind_ali) {
                AppContext.instance.setIgnoreSplash(true)
                aliBindPresenter?.bindAli()
                return
            }
        } else if (!info.isBind_wx) {//微信
            AppContext.instance.setIgnoreSplash(true)
            // 绑定微信
            wxBindPresenter?.bindWechat("" + AdPosition.POSITION_HOME)
            return
        }

        if (info.isIs_verify_captcha) {
            startCaptcha()
            return
        }

        if (info.isIs_verify_phone) {
            requestPhonePermission()
            return
        }

        withdrawSelectDialog?.dismiss()

        homePresenter?.requestWithdraw(info.money.toString(), if (info.txType == 0) "1" else "2")

    }

    private var txGuideDialog: TxGuideDialogFragment? =
        null


    /**
     * With READ_PHONE_STATE already granted, it fetches a one-key token at once; both token parts
     * must be non-empty for oneKeyLogin, otherwise SMS auth opens. Without the permission, it asks
     * with request code 1000.
     */
    private fun requestPhonePermission() {
        val permissions: MutableList<String> = ArrayList()
        // 判断是否有电话权限
        if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (permissions.size == 0) {
            PhoneVerifyManager.instance
                .getToken { token: String, accessCode: String ->
                    if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                        oneKeyLogin(token, accessCode)
                    } else {
                        openMessageAuth("", "")
                    }
                }
        } else {
            requestPermissions(permissions.toTypedArray(), 1000)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Continues with the token fetch whatever the user chose, so a denial ends up at the SMS
        // auth screen.
        if (requestCode == 1000) {
            PhoneVerifyManager.instance
                .getToken { token: String, accessCode: String ->
                    if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                        oneKeyLogin(token, accessCode)
                    } else {
                        openMessageAuth("", "")
                    }
                }
        }
    }

    /**
     * Needs withdrawMoneyInfo, because the success popup scene and the support dialog's amount
     * come from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithdrawResultEvent(event: WithdrawResultEvent?) {
        if (isFragmentUnavailable() || event == null) {
            return
        }
        if (withdrawMoneyInfo == null) {
            return
        }
        val showGuide: Boolean
        if (event.getResult() != null && event.isSuccess()) {
            // Success with a risk other than 2 takes one of three paths. Risk 1 with tips shows
            // the tips. contact_tips other than 1 shows the support dialog and no guide. Otherwise
            // the success popup shows, with scene 1 for WeChat (txType 0) and 2 for the others.
            // All three post withDrawSuccessEvent and reload.
            if (event.getResult()?.risk != 2) {
                if (event.getResult()?.risk == 1 && !TextUtils.isEmpty(event.getResult()?.riskTips)) {
                    WithdrawTipsHelper.showTips(activity!!, event.getResult()?.riskTips ?: "")
                    showGuide = true
                } else if (event.getResult()?.contact_tips != 1) {
                    showAddKfDialog(event.getResult()?.wechat_account ?: "")
                    showGuide = false
                } else {
                    val tx = "+" + event.getResult()?.money
                    val scene = if (withdrawMoneyInfo?.txType == 0) 1 else 2
                    showWithdrawSuccessPopup("提现已到账", tx, scene, event.getResult()?.type ?: "")
                    showGuide = true
                }
                EventBus.getDefault().post(withDrawSuccessEvent())
                loadPageData(0)
            } else {
                // Risk 2 opens the risk dialog, whose buttons exit the app.
                showRiskDialog(event.getResult()?.riskTips)
                showGuide = true
            }
        } else {
            WithdrawTipsHelper.showTips(activity!!, "提现失败，请联系客服")
            showGuide = true
        }
        // Always posted, so a visible page reloads. The guide event 3000 ms later is the "提现结果展示"
        // case that onMainGuideEvent handles when no guide is running.
        EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
        if (showGuide) {
            DelayedTaskHelper.postDelayed(object : NamedRunnable() {
                override fun run() {
                    if (!this@NewHomeStepFragment.isFragmentUnavailable()) {
                        EventBus.getDefault().post(MainGuideEvent(0, "提现结果展示"))
                    }
                }
            }, 3000L)
        }
    }

    /**
     * Needs both the withdraw amount and cached user info. Leaving through the exit action
     * finishes the host activity.
     */
    private fun showAddKfDialog(wechat: String) {
        val userInfo = CacheHomeDataUtil.getUserInfo()
        if (withdrawMoneyInfo?.money != null && userInfo != null) {
            val kfDialog = AtmWithDrawAddKFDialogFragment.newInstance()
            if (!kfDialog.isShowingDialog()) {
                val nickname = userInfo.data?.nickname ?: ""
                val moneyInfo = withdrawMoneyInfo ?: return
                kfDialog.showDialog(childFragmentManager, TAG, NumberFormatUtils.format2Digits(moneyInfo.money), nickname, wechat)
            }
            kfDialog.setOnExitListener {
                activity?.finish()
            }
            kfDialog.setOnOpenWechatListener {
                openWechat()
            }
        }
    }

    private fun openWechat() {
        if (activity == null) {
            return
        }
        try {
            AppContext.instance.setIgnoreSplash(true)
            // A missing launch intent is turned into ActivityNotFoundException so it shows the
            // same install toast. The share count is logged even when the launch fails.
            val intent = activity!!.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                ?: throw ActivityNotFoundException()
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showShort("检查到您手机没有安装微信，请安装后使用该功能")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AnalyticsTracker.getInstance().onEvent(activity, "count_share")
    }


    /**
     * Signs in only while signInData is pending, and clears it right away, so a second continue
     * event for the same sign-in does nothing.
     */
    private fun handleSignPopup(isSigned: Int) {
        if (signInData != null) {
            if (homePresenter != null) {
                homePresenter?.signIn(isSigned)
                signInData = null
            }
        }
    }

    /**
     * Non-cancellable; the button and the close icon both dismiss and exit the app. Empty content
     * falls back to the default warning text.
     */
    @SuppressLint("SetTextI18n")
    private fun showRiskDialog(content: String?) {
        val dialog = SimpleDialog(activity, true)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val dialogView = View.inflate(activity, R.layout.dialog_withdraw, null)
        val titleTv = dialogView.findViewById<TextView>(R.id.title)
        val textView = dialogView.findViewById<TextView>(R.id.tv_msg)
        val typeIv = dialogView.findViewById<ImageView>(R.id.iv_type)
        val closeIv = dialogView.findViewById<ImageView>(R.id.closeIv)
        val threeBeiBtn = dialogView.findViewById<Button>(R.id.three_bei_btn)
        titleTv.setVisibility(View.VISIBLE)
        titleTv.setText("温馨提示")
        threeBeiBtn.setText("退出App")
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        if (TextUtils.isEmpty(content)) {
            textView.setText("系统检测账号状态异常")
        } else {
            textView.setText(content)
        }
        typeIv.setBackgroundResource(R.mipmap.tx_icon_remind)

        threeBeiBtn.setBackgroundResource(R.drawable.bg_shape_896433_r30)
        threeBeiBtn.setOnClickListener {
            dialog.dismiss()
            AppNavigator.getInstance().exitApp(activity)
        }
        closeIv.setOnClickListener {
            dialog.dismiss()
            AppNavigator.getInstance().exitApp(activity)
        }
        dialog.setView(dialogView)
        dialog.show()
    }

    /**
     * Resumes after a WeChat bind by scene. Scene 1 marks the info as bound and re-checks it, or
     * opens the ATM withdraw when there is no info. Scene 2 marks the user as bound and reruns the
     * daily withdraw. Scene 3 is one-shot: it resets to -1 and opens the ATM withdraw.
     */
    override fun onWechatResult(data: WechatBean?) {
        if (isPageInvalid()) {
            return
        }
        if (verifyScene == 1) {
            if (withdrawMoneyInfo != null) {
                withdrawMoneyInfo?.setBind_wx(true)
                handleWithdrawInfo(withdrawMoneyInfo)
            } else {
                openAtmWithdraw(false)
            }
        } else if (verifyScene == 2) {
            if (currentTask == null) return
            getUserInfo()?.data?.setBind_wx(true)
            Log.d(TAG, "day withdraw bindSuccess 222")
            handleDayWithdraw(currentTask)
        } else if (verifyScene == 3) {
            verifyScene = -1
            getUserInfo()?.data?.setBind_wx(true)
            openAtmWithdraw(false)
        }
    }

    override fun oneKeyLogin(token: String?, accessCode: String?) {
        homePresenter?.oneKeyVerify(token, accessCode)
    }

    /**
     * On success, clears the phone-verify flag of the active scene and re-enters its flow. On
     * failure, only code 657226 shows the event's own message; every other code shows a generic
     * text, and then SMS auth opens and the guide continues.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYiDunPhoneVerifyEvent(phoneVerify: LoginEvent?) {
        Log.d("一键登录请求监听", Gson().toJson(phoneVerify))
        if (phoneVerify == null) {
            return
        }
        if (isFragmentUnavailable()) {
            return
        }
        if (phoneVerify.isSuccess()) {
            if (verifyScene == 1) {
                if (withdrawMoneyInfo == null) return
                withdrawMoneyInfo?.setIs_verify_phone(false)
                handleWithdrawInfo(withdrawMoneyInfo)
            } else if (verifyScene == 2) {
                if (currentTask == null) return
                currentTask?.setIs_verify_phone(false)
                handleDayWithdraw(currentTask)
            }
        } else {
            val errorMessage =
                if (phoneVerify.getCode() == 657226) phoneVerify.getMsg() else "一键验证失败！"
            ToastUtil.showShort(errorMessage)
            openMessageAuth("", "")

            sendGuideCloseEvent()
        }
    }

    /**
     * A successful captcha clears the captcha flag of the active scene and re-enters its flow; a
     * failure lets the guide continue and shows a retry toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYiDunVerifyEvent(event: VerifyResultEvent?) {
        if (event == null) {
            return
        }
        if (isFragmentUnavailable()) {
            return
        }
        if (event.isSuccess()) {
            if (verifyScene == 1) {
                if (withdrawMoneyInfo == null) return
                withdrawMoneyInfo?.setIs_verify_captcha(false)
                handleWithdrawInfo(withdrawMoneyInfo)
            } else if (verifyScene == 2) {
                if (currentTask == null) return
                currentTask?.is_verify_captcha = false
                Log.d(TAG, "day withdraw onYiDunVerifyEvent 555")
                handleDayWithdraw(currentTask)
            }
        } else {
            sendGuideCloseEvent()
            ToastUtil.showShort("验证失败，请重新验证!")
        }
    }

    /**
     * With isShowVideo, the reward is claimed by position: the red reward by task id, the step
     * video, or the money red with its ecpm ("0" when null). Otherwise the red dialog is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYunDongEvent(event: YunDongEvent?) {
        if (event != null) {
            if (event.isShowVideo) {
                if (YunDongEvent.POSITION_RED == event.position) {
                    homePresenter?.receiveRedReward(event.taskId ?: "")
                } else if (YunDongEvent.POSITION_STEP == event.position) {
                    homePresenter?.receiveStepVideoReward()
                } else if (YunDongEvent.POSITION_MONEY_RED == event.position) {
                    homePresenter?.receiveMoneyRedReward(event.ecpm ?: "0")
                }
            } else {
                showYunDongRedDialog(event.taskId, event.position)
            }
        }
    }

    /**
     * currentTask is replaced even by a null event. A non-withdraw task is claimed or opened. A
     * withdraw task starts a fresh daily withdraw at step 1 with scene 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordTask(event: RecordTaskEvent?) {
        if (isPageInvalid()) {
            return
        }
        currentTask = event?.getTask()
        if (event != null) {
            if (!event.isWithdraw()) {
                if (event.isReward()) {
                    homePresenter?.receiveTaskReward(event.getTask())
                } else {
                    onTaskClick(event.getTask())
                }
            } else {
                withdrawStep = 1
                Log.d(TAG, "day withdraw onRecordTask 111")
                verifyScene = 2
                handleDayWithdraw(event.getTask())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldCloseEvent(event: GoldCloseEvent?) {
        if (event == null) {
            return
        }
        Log.d(
            "Guide  44",
            Gson().toJson(event) + "  " + getUserInfo()?.data?.isBaiyuan_is_join + "  " +
                getUserInfo()?.data?.isBaiyuan_is_finish + "   " + GuideMainUtils.isGuiding()
        )
        // The type strings match the source labels that onSuccess gives to the gold dialogs.
        // KEY_EX_TX_HONG_BAO_TIME is shared by the random withdraw dialog and the BaiYuan
        // requests, so whichever writes it first on a day blocks the other paths for the rest of
        // that day.
        when (event.type) {
            "金币领取" -> {
                if (event.result) {
                    LogUtils2.d("GoldCloseEvent", "金币领取")
                    // Gold claim: the withdraw guide dialog shows at most once per day, tracked by
                    // KEY_TX_GUIDE_TIME.
                    if (getUserInfo()?.data?.isFirst_tx_switch == true) {
                        val lastTime = SpHelper.getLong("KEY_TX_GUIDE_TIME", -1L)
                        if (lastTime <= 0L || !TimeFormatUtils.isToday(lastTime)) {
                            SpHelper.putLong("KEY_TX_GUIDE_TIME", System.currentTimeMillis())
                            showTxGuideDialog()
                        }
                    }
                }
            }
            "计步领取" -> {
                LogUtils2.d("GoldCloseEvent", "计步领取")
                // Step claim: with success and no running guide, the random withdraw dialog shows
                // once per day; a failure or a running guide posts a main guide event at position
                // 0 instead.
                if (event.result && !GuideMainUtils.isGuiding()) {
                    if (getUserInfo()?.data?.isSjtx_switch == true) {
                        val lastTime = SpHelper.getLong("KEY_EX_TX_HONG_BAO_TIME", -1L)
                        if (lastTime <= 0L || !TimeFormatUtils.isToday(lastTime)) {
                            SpHelper.putLong("KEY_EX_TX_HONG_BAO_TIME", System.currentTimeMillis())
                            showRandomTxDialog()
                        }
                    }
                } else {
                    EventBus.getDefault().post(MainGuideEvent(0, "计步领取"))
                }
            }
            "零门槛红包领取" -> {
                if (event.result) {
                    LogUtils2.d("引导GoldCloseEvent", "零门槛红包领取")
                    // Zero-threshold claim: the withdraw guide runs when it is enabled and
                    // userMoney is at least 0.01. Otherwise, when BaiYuan is not joined or
                    // finished, no guide runs and none is recorded today, BaiYuan is requested; if
                    // none of these applies, the guide continues.
                    if (GuideMainUtils.isWithdrawGuideEnable() && userMoney >= 0.01) {
                        LogUtils2.d("引导GoldCloseEvent11", "零门槛红包领取")
                        val group = view?.findViewById<ViewGroup>(R.id.fragment_root) ?: return
                        GuideMainUtils.showWithdrawGuide(group, getActivity())
                    } else {
                        LogUtils2.d("引导GoldCloseEvent22", "零门槛红包领取")
                        val lastTime = SpHelper.getLong("KEY_EX_TX_HONG_BAO_TIME", -1L)
                        if (getUserInfo()?.data?.isBaiyuan_is_join != true) {
                            if (getUserInfo()?.data?.isBaiyuan_is_finish != true && !GuideMainUtils.isGuiding() && (lastTime <= 0L || !TimeFormatUtils.isToday(lastTime))) {
                                SpHelper.putLong("KEY_EX_TX_HONG_BAO_TIME", System.currentTimeMillis())
                                homePresenter?.requestBaiYuan()
                                return
                            }
                        }
                        Log.d("Guide 11", "")
                        EventBus.getDefault().post(MainGuideEvent(0, "零门槛红包领取"))
                    }
                } else {
                    // On a failed claim, the same BaiYuan check applies, but the fallback is a
                    // guide refresh rather than a main guide event.
                    val lastTime = SpHelper.getLong("KEY_EX_TX_HONG_BAO_TIME", -1L)
                    if (getUserInfo()?.data?.isBaiyuan_is_join != true) {
                        if (getUserInfo()?.data?.isBaiyuan_is_finish != true && !GuideMainUtils.isGuiding() && (lastTime <= 0L || !TimeFormatUtils.isToday(lastTime))) {
                            Log.d("Guide 55", "")
                            SpHelper.putLong("KEY_EX_TX_HONG_BAO_TIME", System.currentTimeMillis())
                            homePresenter?.requestBaiYuan()
                            return
                        }
                    }
                    Log.d("Guide 22", "")
                    EventBus.getDefault().post(GuideRefreshEvent(true))
                }
            }
        }
    }

    /**
     * Resumes after an Alipay bind: scene 1 marks the info as bound and re-checks it, scene 2
     * marks the user as bound and reruns the daily withdraw; other scenes only show the toast.
     */
    override fun onAliResult() {
        if (isPageInvalid()) {
            return
        }
        ToastUtil.showShort("绑定支付宝成功")

        if (verifyScene == 1) {
            if (withdrawMoneyInfo == null) {
                return
            }
            withdrawMoneyInfo?.setBind_ali(true)
            handleWithdrawInfo(withdrawMoneyInfo)
        } else if (verifyScene == 2) {
            if (currentTask == null) {
                return
            }
            getUserInfo()?.data?.setBind_ali(true)
            Log.d(TAG, "day withdraw bindZfbSuccess  333")
            handleDayWithdraw(currentTask)
        }
    }

    /**
     * The position extra is what onUserVerityEvent matches when the auth screen reports back.
     */
    override fun openMessageAuth(token: String?, accessCode: String?) {
        if (isFragmentUnavailable()) {
            return
        }
        val intent = Intent(getActivity(), MessageAuthActivity::class.java)
        intent.putExtra("position", "NewHomeStepFragment")
        getActivity()?.startActivity(intent)
    }

    /**
     * Every caller reloads through the presenter's single loadPageData.
     */
    fun loadPageData(requestType: Int) {
        LogUtils2.i("HomeStepView", "loadPageData--fragment")
        homePresenter?.loadPageData()
    }

    override fun onError(errMsg: String) {
        LogUtils2.i(TAG, "errMsg = $errMsg")
    }

    override fun onTaskUpdated() {
        loadPageData(2)
    }

    override fun onListRefresh() {
        loadPageData(2)
    }

    /**
     * Handles claimed gold. User info is always refreshed first. For GoldTaskModel.TASK_ID a
     * non-reward result may show the daily-limit toast once, when the remaining count is 0 or
     * below (but not -1) and the page is resumed, and then returns; a reward result refreshes the
     * limit.
     */
    override fun onSuccess(bean: GoldBean?, msg: String) {
        if (!isFragmentUnavailable() && bean != null) {
            homePresenter?.refreshUserInfo()
            if (GoldTaskModel.TASK_ID == msg) {
                val remainCount = NewHomeStepPresenter.remainRewardCount
                val showLimitTip = remainCount <= 0 && remainCount != -1 && resumed && canShowLimitTip
                if (!bean.isReward) {
                    if (showLimitTip && !isPageInvalid()) {
                        canShowLimitTip = false
                        val toastView = CustomToastUtils.getToastView()
                        if (toastView == null || !toastView.isShown) {
                            CustomToastUtils.showToast("今日上网赚钱已达上限,请明日继续")
                        }
                    }
                    return
                }
                homePresenter?.refreshLimit()
            }
            // Label order: zero-threshold first, then step, then random gold; anything else is the
            // sports page popup.
            val source = if (bean.isLmkHongBao) {
                "零门槛红包领取"
            } else if (bean.isHomeStep) {
                "计步领取"
            } else if (bean.isRandomGold) {
                "金币领取"
            } else {
                "运动界面弹窗"
            }
            if (bean.isLmkHongBao) {
                userMoney = bean.user_money
                val data = getUserInfo()?.data
                // && binds before ||, so the hong bao withdraw opens with at least 0.01 and Alipay
                // bound, or at least 0.3 and WeChat bound. Example: 0.2 with only WeChat bound
                // shows the result dialog instead.
                if (userMoney >= 0.01 && data?.isBind_ali == true || userMoney >= 0.3 && data?.isBind_wx == true) {
                    GuideMainUtils.markWithdrawGuide()
                    showHongBaoWithdraw()
                } else {
                    showLmkGoldResultDialog(bean, source)
                }
                LogUtils2.i(TAG, "msg = " + msg + " money = " + bean.money + " | did = " + bean.did)
            } else {
                val gold = bean.gold
                showGoldDialog("" + gold, source)
                LogUtils2.i(TAG, "msg = $msg gold = $gold")
            }
            // Cleared after each handled result, so the next "ad" event shows a gold dialog unless
            // adId is set again.
            adId = ""
        }
    }

    /**
     * A new dialog is queued unless one is already showing; a dialog still waiting in the queue
     * does not count as showing.
     */
    fun showBaiYuanDialog(data: BaiYuanListBean) {
        val dialog = baiYuanHongBaoDialog
        if (dialog == null || !dialog.isShowing()) {
            baiYuanHongBaoDialog = NewBYHongBaoDialogFragment.newInstance()
            baiYuanHongBaoDialog?.setData("", 0, data)
            enqueueDialog(baiYuanHongBaoDialog)
        }
    }

    private var baiYuanHongBaoDialog: NewBYHongBaoDialogFragment? =
        null

    /**
     * Each event queues the dialog and toggles lastBaiYuanTime. The first event records the time,
     * which lets onResume request again after 30 minutes; the next event resets it to -1, which
     * stops those requests until another event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaiYuanTKEvent(baiYuanTKEvent: BaiYuanTKEvent?) {
        if (baiYuanTKEvent != null && baiYuanTKEvent.data != null) {
            val data = baiYuanTKEvent.data
            showBaiYuanDialog(data!!)
            if (lastBaiYuanTime <= -1L) {
                lastBaiYuanTime = System.currentTimeMillis()
            } else {
                lastBaiYuanTime = -1L
            }
        }
    }

    /**
     * The presenter is built once. Callback value 0 withdraws, asking for READ_PHONE_STATE through
     * permissionLauncher first when it is not granted. Value 1 starts the withdraw guide when it
     * is enabled and userMoney is at least 0.01. start runs on every call.
     */
    private fun showHongBaoWithdraw() {
        if (hongBaoTxPresenter == null) {
            hongBaoTxPresenter = HongBaoTxPresenter(activity!!) { value: Int ->
                if (value == 0) {
                    val permissions: MutableList<String> = ArrayList()
                    // 判断是否有电话权限
                    if (ContextCompat.checkSelfPermission(
                            activity!!,
                            Manifest.permission.READ_PHONE_STATE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissions.add(Manifest.permission.READ_PHONE_STATE)
                    }
                    if (permissions.size == 0) {
                        hongBaoTxPresenter?.withdraw()
                    } else {
                        permissionLauncher?.launch(permissions.toTypedArray())
                    }
                } else if (value == 1) {
                    if (GuideMainUtils.isWithdrawGuideEnable() && userMoney >= 0.01) {//跳转引导
                        val group = view?.findViewById<ViewGroup>(R.id.fragment_root)
                        if (group != null) {
                            GuideMainUtils.showWithdrawGuide(group, getActivity())
                        }
                    }
                }
            }
        }
        hongBaoTxPresenter?.start()
    }
}
