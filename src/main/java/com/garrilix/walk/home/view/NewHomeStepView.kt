/*
 * Builds and drives a home-page list: it inflates a layout holding a pull-to-refresh RecyclerView
 * backed by a MultiTypeAdapter, asks the presenter for page data, and renders the list the
 * presenter returns through showUserInfo or onLoadError. The first item is expected to be a
 * NewHomeMainUserInfo header, whose data controls the floating icons, the feedback icon, the
 * online-reward flags and a red-packet countdown, while later items can start video and task
 * countdowns. Three CountdownTimer instances tick every 1100 ms, decrement counters inside the
 * shared dataList in place and notify the changed rows. onCreateView registers with EventBus and
 * onDestroy unregisters and stops the timers, so the two calls must be paired.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.AdPosition
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.binder.ATMTaskBinder
import com.garrilix.walk.home.view.binder.CategoryTitleBinder
import com.garrilix.walk.home.view.binder.DividerBinder
import com.garrilix.walk.home.view.binder.DoubleTaskBinder
import com.garrilix.walk.home.view.binder.GuideIndexHolder
import com.garrilix.walk.home.view.binder.ImageTaskBinder
import com.garrilix.walk.home.view.binder.ListItemBinder
import com.garrilix.walk.home.view.binder.LotteryBinder
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import com.garrilix.walk.home.view.binder.SingleImageBinder
import com.garrilix.walk.home.view.binder.SingleTaskBinder
import com.garrilix.walk.home.view.binder.ToolImageBinder
import com.garrilix.walk.home.view.binder.VideoTaskBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.CountdownTimer
import com.garrilix.walk.widget.FloatingWidget
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AnalyticsTracker
import unnamed.HomeLifecycleCallback
import unnamed.HomeStepListener
import unnamed.HomeViewCallback
import unnamed.LogUtils2
import unnamed.MoneyParser
import unnamed.SpHelper
import unnamed.bindClick
import kotlin.math.max

/**
 * Acts as the refresh listener, lifecycle and view callback, and touch listener for the list;
 * screen-level actions such as dialogs, ads and gold rewards are forwarded to listener.
 */
class NewHomeStepView(private val context: Activity, private val presenter: NewHomeStepPresenter, private val listener: HomeStepListener) : PullRefreshLayout.OnRefreshListener, HomeLifecycleCallback, HomeViewCallback, View.OnTouchListener {
    private val logTag = "HomeStepView"
    private var rootLayout: RelativeLayout? = null
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: PullRefreshLayout? = null
    private var adapter: MultiTypeAdapter? = null
    /**
     * Backing list handed to the adapter; the timers mutate its items in place, so showUserInfo
     * clears and refills this same instance rather than replacing it.
     */
    private val dataList: MutableList<Any> = ArrayList<Any>()
    private var layoutManager: XLinearLayoutManager? = null
    private var emptyView: TextView? = null
    private var loadingBar: ProgressBar? = null
    private var floatingWidget: FloatingWidget? = null
    /**
     * Second floating icon, started only when the header supplies a non-empty cgpfrk_icon.
     */
    private var thousandsPassWidget: FloatingWidget? = null
    /**
     * Header from the last successful showUserInfo; it is null until then, and the feedback URL,
     * guide flag and task list are read from it afterwards.
     */
    private var userInfo: NewHomeMainUserInfo? = null
    /**
     * Set by onLoadError and cleared by showUserInfo and resetReloadFlag.
     */
    private var hasLoadError = false

    /**
     * Each timer is started with a 0 delay and an 1100 ms period, and each owns one kind of
     * counter in dataList.
     */
    private val videoTimer: CountdownTimer = CountdownTimer()
    private val taskTimer: CountdownTimer = CountdownTimer()
    private val hbTimer: CountdownTimer = CountdownTimer() //红包倒计时
    private var feedbackIcon: ImageView? = null
    private var animationLayout: LinearLayout? = null
    fun getRootLayout(): View? {
        return rootLayout
    }

    @SuppressLint("InflateParams")
    fun onCreateView(bundle: Bundle?) {
        // Registration comes before the first load so that events posted while data loads still
        // reach the subscribers below.
        EventBus.getDefault().register(this)
        // Inflated without a parent; callers attach the view returned by getRootLayout themselves.
        rootLayout = LayoutInflater.from(context).inflate(R.layout.new_home_step_view, null) as RelativeLayout
        // Must run after inflation, because it looks up every child through rootLayout!!.
        initAdapterAndViews()
        SpHelper.putInt("KEY_TO_MAIN_ACTIVITY", 1)
        ClickUtil.enableRefreshHomeNet()
        LogUtils2.i(logTag, "loadPageData--onCreate")
        loadPageData()
    }

    private fun loadPageData() {
        // Clears the binder's guide task index before each request, as autoRefresh also does.
        NewMainStepItemViewBinder.resetGuideTaskIndex(-1)
        presenter.loadPageData()
    }

    override fun onNetworkChanged() {
        // Posting to the RecyclerView queues the header rebind on the UI thread, and the
        // item-count check keeps notifyItemChanged(0) from running when there is no row 0.
        recyclerView?.post {
            if (adapter != null && adapter?.getItemCount()!! > 0) {
                adapter?.notifyItemChanged(0)
            }
        }
    }

    fun onResumeRefresh() {
        // Step 1 is set by showUserInfo when it calls startLoad; a resume consumes it once by
        // updating the guide and resetting the step to -1, so the update does not repeat.
        if (presenter.getCurrentStep() == 1) {
            updateGuideState()
            presenter.setCurrentStep(-1)
        }
    }

    fun resetReloadFlag() {
        if (hasLoadError) {
            hasLoadError = false
        }
    }

    private fun isActivityGone(): Boolean {
        // Guards the Glide loads and widget binding in showUserInfo against a finishing or
        // destroyed host.
        return context.isFinishing || context.isDestroyed
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initAdapterAndViews() {
        adapter = MultiTypeAdapter()
        // The header binder receives this view as its callback, which is how onSignClick,
        // onHelpClick and onCashTaskClick are reached.
        adapter?.register(NewHomeMainUserInfo::class.java, NewMainStepItemViewBinder(context, presenter, this))
        adapter?.register(HomeSingleImageTask::class.java, SingleImageBinder())
        adapter?.register(NewHomeSingleTask::class.java, SingleTaskBinder())
        // The double-task binder takes a FragmentActivity, so that type is registered only when
        // the host is one.
        if (context is FragmentActivity) {
            adapter?.register(NewHomeDoubleTask::class.java, DoubleTaskBinder(context))
        }
        adapter?.register(HomeLotteryTask::class.java, LotteryBinder())
        adapter?.register(HomeImageTask::class.java, ImageTaskBinder())
        // The tool-image binder's callback forwards to listener.onListRefresh.
        adapter?.register(HomeToolImageTask::class.java, ToolImageBinder { notifyListenerRefresh() })
        adapter?.register(HomeMeDivider::class.java, DividerBinder())
        adapter?.register(HomeTaskCategoryTitle::class.java, CategoryTitleBinder())
        adapter?.register(VideoTaskInfo::class.java, VideoTaskBinder())
        adapter?.register(ATMTaskInfo::class.java, ATMTaskBinder())
        adapter?.register(ListBean::class.java, ListItemBinder(AdPosition.homeList, 0))

        recyclerView = rootLayout!!.findViewById(R.id.recycler_view)
        emptyView = rootLayout!!.findViewById(R.id.empty_view)

        loadingBar = rootLayout!!.findViewById(R.id.loading_bar)
        refreshLayout = rootLayout!!.findViewById(R.id.pull_refresh_layout)
        animationLayout = rootLayout!!.findViewById(R.id.animationLay)
        feedbackIcon = rootLayout!!.findViewById(R.id.feedback_iv)
        layoutManager = XLinearLayoutManager(context)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager
        // With no item animator, the once-per-second notifyItemChanged calls from the timers
        // rebind rows without running change animations.
        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter
        // Lets the first touch on the list hide the header guide; see onTouch.
        recyclerView?.setOnTouchListener(this)
        emptyView?.setOnClickListener {
            // ClickUtil.enableClick throttles repeated taps, so one tap triggers one reload.
            if (ClickUtil.enableClick()) {
                autoRefresh()
            }
        }


        refreshLayout?.setOnRefreshListener(this)
        floatingWidget = rootLayout!!.findViewById(R.id.floatingWidget)
        floatingWidget?.setOnClickListener { listener.showAnswerRedPack() }

        animationLayout?.setOnClickListener {
            val intent = Intent(context, CashRedEnvelopeActivity::class.java)
            context.startActivity(intent)
        }

        thousandsPassWidget = rootLayout?.findViewById(R.id.fw_thousands_yuan_pass)
        thousandsPassWidget?.let {
            // The click is logged to analytics before the splash ad is requested.
            it.bindClick {
                AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_1000yuanicon_click")
                listener.showSplashAd()
            }
        }
        feedbackIcon?.let {
            it.bindClick {
                val intent = Intent(context, WebViewActivity::class.java)
                val bundle = Bundle()
                // The URL comes from the last loaded header; the icon is only made visible when
                // kf_url is non-empty.
                bundle.putString("Url", userInfo?.data?.kf_url)
                bundle.putString("Task", "H5")
                bundle.putString("Title", "意见反馈")
                bundle.putBoolean("isShowClose", true)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }

    }

    fun autoRefresh() {
        // Unlike loadPageData, this also hides the loading bar and empty view, because it is
        // triggered by tapping the empty view.
        hideLoading()
        hideEmptyView()
        NewMainStepItemViewBinder.resetGuideTaskIndex(-1)
        LogUtils2.i(logTag, "loadPageData--onAutoRefresh")
        presenter.loadPageData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(event: GoldUpdateEvent?) {
        if (event != null) {
            // Only acts when row 0 is the header; the gold value is re-read from SpHelper with a
            // default of "0" rather than taken from the event.
            if (dataList.isNotEmpty()) {
                dataList[0]?.let {
                    if (it is NewHomeMainUserInfo) {
                        it.data?.gold = MoneyParser.parse(SpHelper.getString("KEY_USER_GOLD", "0"))
                        adapter?.notifyItemChanged(0)
                    }
                }
            }
        }
    }

    override fun onError(errMsg: String) {
        LogUtils2.i(logTag, "errMsg = $errMsg")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        if (event == null) {
            return
        }
        // Reacts only when the forced-withdraw guide's position reports START, scrolling the list
        // back to its top.
        if (event.position == GuideMainUtils.getGuideIndex(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE)) {
            if (event.status == HomeGuideEvent.Status.START) {
                recyclerView?.layoutManager?.scrollToPosition(0)
            }
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh path: tab config is re-requested, GuideIndexHolder.index goes back to
        // -1, which showTaskGuide treats as no guide, and then the page reloads.
        EventBus.getDefault().post(TabConfigEvent())
        LogUtils2.i(logTag, "loadPageData--onRefresh")
        GuideIndexHolder.index = -1
        presenter.loadPageData()
    }

    fun onRefreshError() {

    }

    override fun onSignClick(signTask: HomeSignTask?) {
    }

    fun onPageShow() {
    }

    fun onPageHide() {
    }

    fun onPageReselected() {
    }

    fun onPause() {
    }

    fun onLoadError(errMsg: String?) {
        LogUtils2.d(logTag, errMsg ?: "")
        hasLoadError = true
        hideLoading()
        // Resets the activity's pending state and stops the refresh spinner so a failed load does
        // not leave either in progress.
        HomeActivity.pendingState = 0
        refreshLayout?.setRefreshing(false)
        if (this.adapter != null) {
            // The empty view appears only when nothing is displayed, so a failed refresh keeps the
            // previous content on screen.
            if (this.adapter?.getItems()?.isEmpty()!!) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
    }

    fun onSignReward(rewardBean: SignRewardBean) {
        LogUtils2.d("NewUserToAds ", "---签到获得奖励，金币弹窗---")
        listener.showSignGoldDialog(rewardBean.gold, true)
    }

    fun onFlowReward(data: FlowRewardBean) {
        listener.showSignGoldDialog(data.gold, false)
    }

    fun stopFloatWidget() {
        floatingWidget?.stop()
    }

    override fun onHelpClick() {
        listener.showHelpDialog()
    }

    private fun hideLoading() {
        loadingBar?.visibility = View.GONE
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }


    fun updateTaskList(taskBeanList: List<MainHeaderTaskBean>?) {
        // When no header has been loaded yet, userInfo is null and the new task list is dropped.
        userInfo?.isCache = false
        userInfo?.taskBeanList = taskBeanList
        userInfo?.apply {
            userInfo?.taskBeanList?.let {
                // Row 0 is rebound even when the new list is empty.
                this@NewHomeStepView.adapter!!.notifyItemChanged(0)
                var hasCountDown = false
                // The red-packet timer starts if any bean still has times above 1; for example,
                // times [0, 5] starts it and [1, 1] does not.
                for (temp in it) {
                    if (temp != null && temp.times > 1) {
                        hasCountDown = true
                        break
                    }
                }
                if (hasCountDown) {
                    startHbCountdown()
                }
            }

        }


    }

    @SuppressLint("NotifyDataSetChanged")
    fun showUserInfo(list: List<Any?>?) {
        LogUtils2.i(logTag, "showUserInfo----")
        hideLoading()
        hasLoadError = false
        refreshLayout?.setRefreshing(false)
        if (this@NewHomeStepView.adapter != null) {
            if (list.isNullOrEmpty()) {
                if (this@NewHomeStepView.adapter?.getItems()!!.isEmpty()) {
                    showEmptyView()
                }
                return
            } else if (list[0] is NewHomeMainUserInfo) {
                userInfo = list[0] as NewHomeMainUserInfo
                // The feedback icon is hidden whenever the header has no kf_url.
                feedbackIcon!!.visibility = if (TextUtils.isEmpty(userInfo?.data?.kf_url)) View.GONE else View.VISIBLE
                val data = userInfo?.data ?: run {
                    showEmptyView()
                    return
                }
                // The online reward's gates follow the server's count of rewards left today.
                NewHomeStepPresenter.remainRewardCount = data.power_remain
                // For example, power_remain 0 makes the reward both disabled and not clickable,
                // and any other value enables both.
                NewHomeStepPresenter.isPowerRewardEnable = data.power_remain != 0
                NewHomeStepPresenter.sPowerRewardClickable = NewHomeStepPresenter.isPowerRewardEnable

                if (floatingWidget != null) {
                    if (!isActivityGone()) {
                        val floatUrl = data.pfhb_icon
                        LogUtils2.i(logTag, "floatUrl = $floatUrl")
                        // An empty pfhb_icon stops the widget; otherwise it is re-initialised,
                        // loaded with a fallback image, bound to the activity and started.
                        if (TextUtils.isEmpty(floatUrl)) {
                            floatingWidget!!.stop()
                            LogUtils2.i(logTag, "floatingWidget stop ")
                        } else {
                            floatingWidget!!.init()
                            Glide.with(AppContext.instance)
                                    .load(floatUrl).error(R.mipmap.home_icon_piao)
                                    .into(floatingWidget!!)
                            floatingWidget!!.bindActivity(context)
                            floatingWidget!!.setFloatVisibility(View.GONE)
                            floatingWidget!!.start()
                            LogUtils2.i(logTag, "floatingWidget start ")
                        }
                    }
                }

                if (!isActivityGone()) {
                    thousandsPassWidget?.let {
                        val iconUrl = data.cgpfrk_icon
                        if (TextUtils.isEmpty(iconUrl)) {
                            it.stop()
                        } else {
                            // The show event is logged as soon as a URL is present, while the
                            // widget itself is set up 800 ms later on the root layout's queue.
                            AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_1000yuanicon_show")
                            rootLayout?.postDelayed({
                                it.init()
                                Glide.with(AppContext.instance)
                                        .load(iconUrl).error(R.mipmap.home_float_thousands_pass)
                                        .into(it)
                                it.bindActivity(context)
                                it.setFloatVisibility(View.GONE)
                                it.start()

                            }, 800)
                        }

                    }
                }
                //视频倒计时
                for (i in 1 until list.size) {
                    val info = list[i]
                    if (info is VideoTaskInfo) {
                        if (info.getData() != null && info.getData().remain_time > 1) {
                            startVideoCountdown()
                        }
                        break
                    }
                }

                var hasTaskCountDown = false
                // hasTaskCountDown becomes true as soon as any ListBean follows the header,
                // whatever its countdown; the task timer starts at the first ListBean whose
                // countdown is above 1, and the scan ends there.
                for (i in 1 until list.size) {
                    val info = list[i]
                    if (info is ListBean) {
                        hasTaskCountDown = true
                        if (info.countdown > 1) {
                            startTaskCountdown()
                            break
                        }
                    }
                }
                EventBus.getDefault().post(HomeShowListTitleEvent(hasTaskCountDown))
                if (animationLayout != null) {
                    animationLayout!!.visibility = if (data.isBaiyuan_guide) View.VISIBLE else View.GONE
                }
                hideEmptyView()
                dataList.clear()
                // Cleared and refilled in place, so the timers and the adapter keep sharing one
                // list.
                dataList.addAll(list as Collection<Any>)
                this@NewHomeStepView.adapter?.setItems(dataList)
                // A full rebind, because the whole list may differ from the previous load.
                this@NewHomeStepView.adapter?.notifyDataSetChanged()

                val redTime = userInfo?.data?.yundong_red_time ?: 0
                // The red-packet timer also ticks yundong_red_time, so a value of 2 or more starts
                // it here.
                if (redTime > 1) {
                    startHbCountdown()
                }
            } else {
                showEmptyView()
            }
        }

        // Reached after every render except the early returns above. The first call while the
        // presenter is idle marks it as requesting, then either sets step 1 and starts the load,
        // or updates the guide at once when isRta_is_tx is set.
        if (!presenter.isRequesting()) {
            presenter.setRequesting(true)
            if (!AdConfig.current.isRta_is_tx) {
                presenter.setCurrentStep(1)
                presenter.startLoad()
            } else {
                updateGuideState()
            }
        }
    }

    fun onTaskUpdate() {
        listener.onTaskUpdated()
    }

    private fun updateGuideState() {
        // The helper is started first, so the checks below see its current state.
        GuideHomeHelper.getInstance(context).start()
        LogUtils2.d(logTag, "GuideMainUtils.isGuideShowing()==" + GuideMainUtils.isGuideShowing() + ",GuideHomeHelper.isNeedShowHomeGuide()==" + GuideHomeHelper.isNeedShowHomeGuide())
        // The header guide is shown only when no main guide is showing and the helper does not
        // need its own home guide; if userInfo is null the flag is not set, but row 0 is still
        // rebound.
        userInfo?.data?.isShowGuideLmk = !GuideMainUtils.isGuideShowing() && !GuideHomeHelper.isNeedShowHomeGuide()
        adapter?.notifyItemChanged(0) //显示引导
    }

    fun handleRtaTarget() {
        // Runs only while the step is 1. For an RTA target the withdraw dialog is shown: its money
        // callback shows the success dialog and updates the guide when that closes, and its other
        // callback updates the guide directly.
        if (AdConfig.current.isIs_rta_target) {
            if (presenter.getCurrentStep() == 1) {
                TargetWithdrawDialog.show(context,
                        { money ->
                            NewWithdrawSuccessDialog.show(context, money, 4, 0) {
                                updateGuideState()
                            }
                        }, {
                    updateGuideState()
                })
                // The step is reset as soon as the dialog is shown, not when it is dismissed, so a
                // second call cannot show it again.
                presenter.setCurrentStep(-1)
            }
        } else {
            if (presenter.getCurrentStep() == 1) {
                updateGuideState()
                presenter.setCurrentStep(-1)
            }
        }
    }

    private fun startVideoCountdown() {
        // Each tick lowers remain_time by one on every VideoTaskInfo above 0 and rebinds that row;
        // for example 3 becomes 2, 1, 0 and then no more rebinds happen.
        videoTimer.start(0, 1100) {
            if (adapter == null || dataList.isEmpty()) {
                return@start
            }
            val size: Int = dataList.size
            for (i in 0 until size) {
                val item: Any? = dataList[i]
                if (item == null || item !is VideoTaskInfo) {
                    continue
                }
                val cur: Int = item.getData().remain_time
                if (cur > 0) {
                    item.getData().remain_time = cur - 1
                    adapter!!.notifyItemChanged(i)
                }
            }
        }
    }

    private fun startTaskCountdown() {
        // Same scheme for the countdown of every ListBean: it counts down to 0 with one rebind per
        // tick per changed row.
        taskTimer.start(0, 1100) {
            if (adapter == null || dataList.isEmpty()) {
                return@start
            }
            val size: Int = dataList.size
            for (i in 0 until size) {
                val item: Any? = dataList[i]
                if (item == null || item !is ListBean) {
                    continue
                }
                val cur: Int = item.countdown
                if (cur > 0) {
                    item.countdown = cur - 1
                    adapter!!.notifyItemChanged(i)
                }
            }

        }
    }

    private fun stopTaskTimer() {
        taskTimer.stop()
    }

    private fun startHbCountdown() {
        // Unlike the other timers, counters here stop at 1: each task bean's times and the
        // header's yundong_red_time are lowered only while above 1, so 3 becomes 2 and then 1. The
        // header row is rebound only on ticks where something changed.
        hbTimer.start(0, 1100) {
            if (adapter == null || dataList.isEmpty()) {
                return@start
            }
            val size: Int = dataList.size
            var needRefresh = false
            for (i in 0 until size) {
                val item: Any? = dataList[i]
                if (item == null || item !is NewHomeMainUserInfo) {
                    continue
                }
                if (item.taskBeanList != null) {
                    for (j in 0 until item.taskBeanList.size) {
                        val bean = item.taskBeanList[j]
                        if (bean != null && bean.times > 1) {
                            needRefresh = true
                            bean.times = bean.times - 1
                        }
                    }
                }

                if ((item.data?.yundong_red_time ?: 0) > 1) {
                    var cur = item.data?.yundong_red_time ?: 0
                    if (cur > 1) {
                        cur--
                        needRefresh = true
                        item.data?.yundong_red_time = cur
                    }
                }

                if (needRefresh) {
                    adapter!!.notifyItemChanged(i)
                }
            }

        }
    }

    private fun stopHbTimer() {
        hbTimer.stop()
    }

    /***
     * onTouch返回false，touch事件会继续传递
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The first touch after the guide flag was set clears it and rebinds the header; later
        // touches change nothing until updateGuideState sets the flag again.
        if (userInfo != null && userInfo?.data != null && userInfo!!.data?.isShowGuideLmk == true) {
            userInfo!!.data?.isShowGuideLmk = false
            adapter?.notifyItemChanged(0)
        }
        return false
    }

    fun getUserInfo(): NewHomeMainUserInfo? {
        return userInfo
    }

    private fun notifyListenerRefresh() {
        listener.onListRefresh()
    }

    override fun onCashTaskClick(task: MainHeaderTaskBean?) {
        listener.showMainHeader(task)
    }

    override fun onSuccess(bean: GoldBean?, msg: String) {
        // A null bean is ignored; the gold value is passed on as a string.
        bean ?: return
        listener.showGoldReward("" + bean.gold)
    }

    fun showWithdrawInfo(bean: HomeWithdrawMoneyInfo) {
        listener.setWithdrawData(bean)
    }

    fun showTaskGuide(pos: Int, forceGuide: Boolean) {
        // Position 1 and the already-done flag in SpHelper both skip the guide unless forceGuide
        // is set.
        if (pos == 1 && !forceGuide) return
        if (SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_IDIOM_7", false) && !forceGuide) return
        val layoutManager = recyclerView?.layoutManager
        // scrollToPositionWithOffset below is called on the XLinearLayoutManager type, so any
        // other manager ends the call.
        if (layoutManager !is XLinearLayoutManager) {
            return
        }
        val index = GuideIndexHolder.index
        // GuideIndexHolder.index is reset to -1 before a pull to refresh, so a guide scroll only
        // happens after the list has set a real index.
        if (index == -1) {
            return
        }
        // The guide row is brought to the top first, and the 350 ms delay gives the RecyclerView
        // time to lay out and bind the rows before their views are collected.
        layoutManager.scrollToPositionWithOffset(max(0, index), 0)
        recyclerView?.postDelayed({
            // 滚动到引导的任务位置
            val views: MutableList<View> = ArrayList()
            var guideTask: ListBean? = null
            // Only ListBean rows with a bound view holder are collected, in adapter order, so pos
            // indexes these visible task rows rather than adapter positions; guideTask ends up as
            // the last ListBean whose url contains the marker.
            adapter?.getItems()?.forEachIndexed { i, any ->
                if (any is ListBean) {
                    if (any.url.contains("chengyu")) {
                        guideTask = any
                    }
                    recyclerView?.findViewHolderForAdapterPosition(i)?.let { //返回指定位置的 view
                        views.add(it.itemView)
                    }
                }
            }

            // For example, pos 2 with only two bound task rows gives size 2, so 2 > 1 and no guide
            // is shown.
            if (views.isNotEmpty() && pos <= views.size - 1) {
                GuideMainUtils.showTaskGuide(views[pos] as ViewGroup, context as FragmentActivity,
                        pos, guideTask?.need_num ?: 10)
            }
        }, 350)
    }

    fun onDestroy() {
        // Unregistering and stopping all three timers ends every path that touches dataList and
        // the adapter after the page is gone.
        EventBus.getDefault().unregister(this)
        stopVideoTimer()
        stopHbTimer()
        stopTaskTimer()
    }

    private fun stopVideoTimer() {
        videoTimer.stop()


    }


}
