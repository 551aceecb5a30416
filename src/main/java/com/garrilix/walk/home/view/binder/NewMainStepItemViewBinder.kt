/*
 * Binds the home page's top header row for a multitype RecyclerView adapter from one
 * NewHomeMainUserInfo. The row holds a flipping strip of promoted apps, up to three task slots
 * that bob up and down, gold and cash counters, a reward button and a countdown button.
 * onBindViewHolder fills the ViewHolder's fields and views. The ViewHolder then handles clicks by
 * posting EventBus events, calling HomeViewCallback or starting InnerSplashActivity. While its
 * countdown view is attached, the holder is registered on EventBus and reacts to guide events. The
 * companion's mGuideTaskIndex and isAnimating are written during binding and read by the holder's
 * guide handlers, so a bind must run before those handlers can find the guided slot.
 */
package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.countdownview.CountdownView

import com.airbnb.lottie.LottieAnimationView
import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeListCornersEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.JumpAppDataBean
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.AdPosition
import com.garrilix.common.event.SingleTaskVideoEvent
import com.garrilix.common.utils.ToastUtil
import com.garrilix.common.utils.AppInstallUtils
import com.garrilix.common.utils.AppLaunchUtils
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.widget.TuiAAdView
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemAppFlowBinding
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.guide.GuideMainUtils.GuideType
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.WifiView
import com.garrilix.walk.utils.NetworkUtils
import com.garrilix.walk.utils.SignHotFormatter
import com.garrilix.walk.utils.TimeFormatUtils

import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.util.connectivityManager
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AccountManager
import unnamed.ChannelUtils
import unnamed.AdConfig
import unnamed.AdConstants
import unnamed.AnalyticsTracker
import unnamed.ApkDownloader
import unnamed.DelayedTaskHelper
import unnamed.HomeLifecycleCallback
import unnamed.HomeViewCallback
import unnamed.ImageLoader
import unnamed.LogUtils2
import unnamed.NamedRunnable
import unnamed.SpHelper
import unnamed.bindClick

/**
 * mContext serves three roles: it is the LayoutInflater source, the ConnectivityManager source and
 * the lifecycle owner whose destroy event releases the network callback. mFlowTopListener receives
 * network changes and is handed to every bound holder as its click listener.
 */
class NewMainStepItemViewBinder(
    private val mContext: Context,
    mPresenter: NewHomeStepPresenter,
    private val mFlowTopListener: HomeViewCallback
): ItemViewBinder<NewHomeMainUserInfo, NewMainStepItemViewBinder.ViewHolder>() {

    /**
     * Starts true and is cleared on the first bind, so MainGuideEvent is posted once per binder
     * instance, not once per rebind.
     */
    private var mFirstBinder: Boolean = true

    /**
     * 网络状态回调
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        // Both onAvailable and onLost only forward to the listener, which gets no Network argument
        // and must read the current state itself. Because the callback is registered without a
        // Handler, these calls arrive on a system callback thread rather than the main thread.
        override fun onAvailable(network: Network) {
            mFlowTopListener.onNetworkChanged()
        }
        override fun onLost(network: Network) {
            mFlowTopListener.onNetworkChanged()
        }
    }

    /**
     * The observer is added only when mContext is a LifecycleOwner. Otherwise the detach hook is
     * the only place that unregisters. unregisterNetworkCallback throws IllegalArgumentException
     * for a callback that is not registered, and runCatching absorbs that when detach already
     * removed it.
     */
    init {
        // The adapter's detach hook does not run when the activity goes, so the callback is also
        // released at the activity's destroy.
        (mContext as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) runCatching { mContext.connectivityManager?.unregisterNetworkCallback(networkCallback) }
        })
    }

    /**
     * Null until the first call to startAppDownload. onAppItemClick reads it to refuse a new
     * download while the previous one is still running.
     */
    private var downloader: ApkDownloader? = null

    /**
     * 是否显示过现金红包提示
     */
    private var cashHintShow: Boolean = false

    /**
     * Works through the row in a fixed order: promoted apps, slot visibility, counters, ad, task
     * slots, guide index, reward button, sign text, first-bind guide and then the guide re-hide.
     * The re-hide must come last because the task loop makes slots visible and restarts their
     * animation.
     */
    override fun onBindViewHolder(holder: ViewHolder, userInfo: NewHomeMainUserInfo) {
        LogUtils2.d("MainFlowTopItemViewBinder", "onBindViewHolder  ")
        // With no data the method returns before touching any view, so the holder keeps whatever
        // an earlier bind showed.
        val data = userInfo.data ?: return
        // Only fresh, non-cached data sets this shared flag. Nothing in this file sets it back to
        // false.
        if (!userInfo.isCache) {
            isSqhbCountDownResiduetime = true
        }
        // The listener and userInfo are stored on the holder so that its click and countdown
        // callbacks use the most recent bind.
        holder.wifiView.updateWifiState()
        holder.uidTv.text = AccountManager.getInstance().getUserId()
        holder.listener = mFlowTopListener
        holder.userInfo = userInfo

        val appList: List<JumpAppDataBean>? = data.jump_app_data
        // The layoutInflater extension can yield null. In that case the app strip is hidden
        // exactly as for an empty list.
        val inflater = mContext.layoutInflater

        // Flipping is halted before the children are rebuilt, so the flipper does not advance
        // while views are being replaced.
        holder.vfAppFlow.stopFlipping()

        if (!appList.isNullOrEmpty() && inflater != null) {
            // All children are cleared first so that a rebind replaces the apps instead of
            // appending a second copy of each.
            holder.vfAppFlow.removeAllViews()
            for (appData in appList) {
                val inflateBinding: ItemAppFlowBinding = ItemAppFlowBinding.inflate(inflater)
                val logo = appData.logo
                var descStr = appData.desc
                var btnStr = appData.btn_text
                // An empty logo falls back to a drawable resource id, so ImageLoader receives
                // either an Int or the logo string.
                ImageLoader.load(AppContext.instance, if (TextUtils.isEmpty(logo)) R.drawable.bg_pic_default else logo, inflateBinding.ivIcon)
                // Empty description and button texts are replaced with fixed fallback strings.
                inflateBinding.marqueeTv.text = if (TextUtils.isEmpty(descStr)) "暂无描述" else descStr
                inflateBinding.nameTv.text = if (TextUtils.isEmpty(btnStr)) "去下载" else btnStr
                // Only the button text is clickable, not the whole row. The row root is passed
                // along so that an installed app's row can be removed from the flipper.
                inflateBinding.nameTv.bindClick {
                    onAppItemClick(holder, inflateBinding.root, appData)
                }
                holder.vfAppFlow.addView(inflateBinding.root)
            }
            // 设置flipper的时间间隔
            holder.vfAppFlow.flipInterval = (userInfo.data?.app_lunbo_time ?: 6) * 1000

            // The interval set just above is app_lunbo_time seconds times 1000. For example, a
            // null value gives 6 * 1000 = 6000 ms and 3 gives 3000 ms. The container is made
            // visible only in this branch.
            holder.clMain.visibility = View.VISIBLE
            // With a single child, flipping would only cycle to the same view, so the flipper is
            // kept stopped.
            if(holder.vfAppFlow.childCount > 1){
                holder.vfAppFlow.startFlipping()
            }else{
                holder.vfAppFlow.stopFlipping()
            }
        }else{
            // The container is hidden, but the flipper's old children are not removed here.
            holder.clMain.visibility = View.GONE
        }
        // 设置是否显示圆角
        EventBus.getDefault().post(HomeListCornersEvent(appList == null || appList.size <= 0))

        // The task list comes from userInfo itself, not from data. The corner event posted above
        // carries true when appList is null or empty.
        val taskList = userInfo.taskBeanList
        run {
            // A null list counts as 0, which hides all three slots.
            val taskSize = taskList?.size ?: 0
            // Only sizes 0 to 3 map to slots (no list hides all three). A longer list matches no
            // branch, and the slot visibility stays as before.
            when(taskSize) {
                0->{
                    holder.taskLayLeftTop.visibility= View.GONE
                    holder.taskLayLeftBottom.visibility= View.GONE
                    holder.taskLayRightTop.visibility= View.GONE
                }
                1->{
                    holder.taskLayLeftTop.visibility= View.VISIBLE
                    holder.taskLayLeftBottom.visibility= View.GONE
                    holder.taskLayRightTop.visibility= View.GONE
                }
                2->{
                    holder.taskLayLeftTop.visibility= View.VISIBLE
                    holder.taskLayLeftBottom.visibility= View.VISIBLE
                    holder.taskLayRightTop.visibility= View.GONE
                }
                3->{
                    holder.taskLayLeftTop.visibility= View.VISIBLE
                    holder.taskLayLeftBottom.visibility= View.VISIBLE
                    holder.taskLayRightTop.visibility= View.VISIBLE
                }
            }
        }

        // The text is rewritten only when the value changes. holder.gold starts at -1, so the
        // first bind always writes it unless gold is itself -1.
        if (holder.gold != data.gold) holder.userGoldTv.text = data.gold.toString()
        holder.gold= data.gold

        // The cash value is truncated to an Int, so 2.9 shows as 2. A positive value that
        // truncates to the stored one skips the write. Zero or a negative value always writes 0.
        if (data.xjhb_money > 0.0) {
            if (holder.xjhbMoney != data.xjhb_money.toInt()) {
                holder.xjhbMoney = data.xjhb_money.toInt()
                holder.userMoneyTv.text = holder.xjhbMoney.toString()
            }
        } else {
            holder.xjhbMoney = 0
            holder.userMoneyTv.text = holder.xjhbMoney.toString()
        }

        // The ad loads only when ClickUtil.enableDobberClick1() allows it. When it does, the ad
        // loads twice: once now and once 3000 ms later. taAd!! throws if the inflated layout lacks
        // R.id.ta_ad.
        if (ClickUtil.enableDobberClick1()) {
            holder.taAd!!.loadAd("" + AdConstants.TUIA_AD_ID, 1)

            // The delayed runnable holds this holder, so it runs on it even if the holder has been
            // rebound to other data by then.
            DelayedTaskHelper.postDelayed(object : NamedRunnable() {
                override fun run() {
                    holder.taAd!!.loadAd("" + AdConstants.TUIA_AD_ID, 1)
                }
            }, 3000L)
        }
        /**************** 上网奖励  ****************/
        mGuideTaskIndex = -1
        // mGuideTaskIndex was reset to -1 just above. The loop records the position of the first
        // "lmkhb" task anywhere in the list. A position of 3 or more has no slot and falls to the
        // else branches of the guide handlers.
        if (!taskList.isNullOrEmpty()) {
            val taskSize = taskList.size
            for (position in 0 until  taskSize) {
                val taskBean: MainHeaderTaskBean = taskList[position]
                // The == -1 test keeps the first match, so a later "lmkhb" task does not move the
                // guide.
                if("lmkhb" ==taskBean.type && mGuideTaskIndex == -1){
                    mGuideTaskIndex = position
                }
                // Position 0 fills the left-top slot, 1 the left-bottom slot and 2 the right-top
                // slot. Later positions are only scanned for the guide index.
                when (position) {
                    0 -> {
                        // onClick reads the task back from this field, so the field must be set
                        // before any click on the slot.
                        holder.leftTopTask = taskBean

                        // A times value above 1 puts the slot in cooldown. The text becomes
                        // TimeFormatUtils.formatTime of times * 1000, for example 90 gives 90000,
                        // and clicks only show a toast. A times value of 0 or 1 shows the task
                        // name and enables clicks.
                        if (taskBean.times>1){
                            holder.leftTopRedEnabled = false
                            holder.taskNameLeftTop.text = TimeFormatUtils.formatTime(taskBean.times * 1000)
                        }else{
                            holder.leftTopRedEnabled = true
                            holder.taskNameLeftTop.text = taskBean.name
                        }
                        holder.taskLayLeftTop.visibility = View.VISIBLE
                        // A null type becomes "gold", which selects the third background and hides
                        // the tag.
                        holder.leftTopType= taskBean.type ?: "gold"

                        // "lmkhb" and "zfblxj" each get their own background, and any other type
                        // gets the third.
                        val btnBgResId = if ("lmkhb"== holder.leftTopType) R.mipmap.ic_xuanfuhongbao_bg else if ("zfblxj"== holder.leftTopType) R.mipmap.home_pic_zfb_hb else R.mipmap.ic_xuanfujinbi_bg
                        holder.taskLayLeftTop.findViewById<View>(R.id.task_gold_left_top).setBackgroundResource(btnBgResId)
                        val topTagImageView = holder.taskLayLeftTop.findViewById<View>(R.id.task_gold_left_top_tag)
                        // The tag shows only for "lmkhb". INVISIBLE rather than GONE keeps its
                        // space in the layout.
                        if ("lmkhb"== holder.leftTopType){
                            topTagImageView.setBackgroundResource(R.mipmap.ic_xuanfuhongbao_tag)
                            topTagImageView.visibility = View.VISIBLE
                        } else{
                            topTagImageView.visibility = View.INVISIBLE
                        }

                        // The animation restarts only when this slot is not already running the
                        // holder's animation (see startBlinkAnimation).
                        startBlinkAnimation(holder, holder.taskLayLeftTop)
                    }
                    1 -> {
                        // The steps match slot 0 but use the left-bottom fields. Here visibility
                        // is set after the background, which makes no visible difference.
                        holder.leftBottomTask = taskBean

                        if (taskBean.times>1){
                            holder.leftBottomRedEnabled = false
                            holder.taskNameLeftBottom.text = TimeFormatUtils.formatTime(taskBean.times * 1000)
                        }else{
                            holder.leftBottomRedEnabled = true
                            holder.taskNameLeftBottom.text = taskBean.name
                        }

                        // As in slot 0, a null type defaults to "gold".
                        holder.leftBottomType= taskBean.type ?: "gold"

                        val btnBgResId = if ("lmkhb"== holder.leftBottomType) R.mipmap.ic_xuanfuhongbao_bg else if ("zfblxj"== holder.leftBottomType) R.mipmap.home_pic_zfb_hb else R.mipmap.ic_xuanfujinbi_bg

                        holder.taskLayLeftBottom.findViewById<View>(R.id.task_gold_left_bottom).setBackgroundResource(btnBgResId)
                        holder.taskLayLeftBottom.visibility = View.VISIBLE
                        val bottomTagImageView = holder.taskLayLeftBottom.findViewById<View>(R.id.task_gold_left_bottom_tag)
                        if ("lmkhb"== holder.leftBottomType) {
                            bottomTagImageView.setBackgroundResource(R.mipmap.ic_xuanfuhongbao_tag)
                            bottomTagImageView.visibility = View.VISIBLE
                        } else{
                            bottomTagImageView.visibility = View.INVISIBLE
                        }
                        // Left-bottom uses the same shared Animation object as the other slots, so
                        // all visible slots bob in step.
                        startBlinkAnimation(holder, holder.taskLayLeftBottom)
                    }
                    2 -> {
                        // The steps for the right-top slot match those of the other two slots.
                        holder.rightTopTask = taskBean

                        if (taskBean.times>1){
                            holder.rightTopRedEnabled = false
                            holder.taskNameRightTop.text = TimeFormatUtils.formatTime(taskBean.times * 1000)
                        }else{
                            holder.rightTopRedEnabled = true
                            holder.taskNameRightTop.text = taskBean.name

                        }

                        holder.rightTopType= taskBean.type ?: "gold"
                        // This uses the same three-way background choice as the other slots.
                        val btnBgResId = if ("lmkhb"== holder.rightTopType) R.mipmap.ic_xuanfuhongbao_bg else if ("zfblxj"== holder.rightTopType) R.mipmap.home_pic_zfb_hb else R.mipmap.ic_xuanfujinbi_bg
                        holder.taskLayRightTop.findViewById<View>(R.id.task_gold_right_top).setBackgroundResource(btnBgResId)
                        holder.taskLayRightTop.visibility = View.VISIBLE
                        val topTagImageView = holder.taskLayRightTop.findViewById<View>(R.id.task_gold_right_top_tag)
                        if ("lmkhb"== holder.rightTopType) {
                            topTagImageView.setBackgroundResource(R.mipmap.ic_xuanfuhongbao_tag)
                            topTagImageView.visibility = View.VISIBLE
                        } else{
                            topTagImageView.visibility = View.INVISIBLE
                        }
                        // The right-top slot joins the shared blink animation.
                        startBlinkAnimation(holder, holder.taskLayRightTop)
                    }
                }
            }
        }

        // These tasks are read back from the holder, so a slot not filled by this bind still holds
        // the task from an earlier bind.
        val leftTopTask: MainHeaderTaskBean? = holder.leftTopTask
        val leftBottomTask: MainHeaderTaskBean? = holder.leftBottomTask
        val rightTopTask: MainHeaderTaskBean? = holder.rightTopTask

        // This is true when any of the three held tasks has type "zfblxj".
        val hasJin = ("zfblxj" == leftTopTask?.type)
                || ("zfblxj" == leftBottomTask?.type)
                || ("zfblxj" == rightTopTask?.type)
        if (hasJin) {
            // cashHintShow belongs to the binder, so "cashicon-show" is logged at most once per
            // binder instance however often the row rebinds.
            if (!cashHintShow){
                cashHintShow =true
                AnalyticsTracker.getInstance().onEvent(
                    AppContext.instance,
                    "cashicon-show"
                )
            }
        }

        holder.setYundongRedReady(data.yundong_red_time <= 1)
        // The cash-red hint appears only when all four conditions hold. The work is posted so that
        // it runs after the slot's pending layout. updateRewardButton runs in both branches,
        // deferred in this one and immediate in the other.
        if (holder.leftTopRedEnabled && data.isShowGuideLmk && "lmkhb" == holder.leftTopType && holder.taskLayLeftTop.visibility == View.VISIBLE){
            holder.taskLayLeftTop.post{
                holder.clickCashRedLav.visibility = View.VISIBLE
                holder.cashRedTipsTv.visibility = View.VISIBLE
                holder.clickCashRedLav.playAnimation()
                updateRewardButton(holder, data)
            }
        }else{
            // The Lottie animation is cancelled before hiding, so it does not keep playing while
            // invisible.
            holder.clickCashRedLav.cancelAnimation()
            holder.clickCashRedLav.visibility = View.INVISIBLE
            holder.cashRedTipsTv.visibility = View.INVISIBLE
            updateRewardButton(holder, data)
        }
        /**************** 上网奖励  ****************/

        /*************** 打卡签到 *******************/
        val formartStr = SignHotFormatter.format(data.sign_hot)
        // Only a non-empty formatted value is stored, so an empty result leaves the previously
        // saved value in place.
        if (!TextUtils.isEmpty(formartStr)) {
            SpHelper.putString("KEY_SIGN_RMB_COUNT", formartStr)
        }
        /*************** 打卡签到 *******************/

        if(mFirstBinder){
            // The event is posted 1000 ms after the first bind through the item view's queue, so
            // it does not fire if the view is detached before then.
            mFirstBinder = false
            holder.itemView.postDelayed({
                EventBus.getDefault().post(MainGuideEvent(0, "首页数据初始化"))
            },1000)
        }

        // isAnimating is true while the "lmkhb" guide runs (see onHomeGuideEvent START). The task
        // loop above has just made the guided slot visible and restarted its animation, so the
        // slot is hidden again here.
        if (isAnimating){
            when(mGuideTaskIndex){
                // invisible() is applied to the receiver slot after its animation is cleared.
                0-> holder.taskLayLeftTop.apply {
                    holder.taskLayLeftTop.clearAnimation()
                    invisible()
                }
                1-> holder.taskLayLeftBottom.apply {
                    holder.taskLayLeftBottom.clearAnimation()
                    invisible()
                }
                2-> holder.taskLayRightTop.apply {
                    holder.taskLayRightTop.clearAnimation()
                    invisible()
                }
            }
        }
    }

    /**
     * sPowerRewardClickable selects between the active claim button and the disabled "领取上网奖励"
     * label. The ad hint icon also depends on the reward-ad config.
     */
    private fun updateRewardButton(holder: ViewHolder, data: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean) {
        // The static flag is read only at bind time, so a change to it shows only after the next
        // bind or the cash-red post.
        if (!NewHomeStepPresenter.sPowerRewardClickable) {
            holder.clickGetGoldLay.invisible()
            // The disabled state shows a fixed label in place of the active button layout.
            holder.unClickGetGoldTv.visible()
            holder.unClickGetGoldTv.text = "领取上网奖励"
        } else {
            holder.unClickGetGoldTv.invisible()
            holder.clickGetGoldLay.visible()
            // The hint is GONE rather than INVISIBLE when the reward ad is off, so it frees its
            // space in the button.
            if (AdConfig.current.isCd_reward_ad()) {
                holder.buttonAdHintIv.visible()
            } else {
                holder.buttonAdHintIv.gone()
            }
        }
    }

    /**
     * 锁屏任务开始闪烁动画
     */
    private fun startBlinkAnimation(holder: ViewHolder?, taskLay: RelativeLayout?) {
        // Either null argument makes the call do nothing.
        if (taskLay == null || holder == null) return

        // One TranslateAnimation is created per holder and shared by all three slots. It moves 15
        // px down over 500 ms, then reverses, and repeats forever.
        if (holder.blinkAnimation == null) {
            val animation = TranslateAnimation(0f, 0f, 0f, 15f)
            animation.duration = 500
            animation.repeatMode = Animation.REVERSE
            animation.repeatCount = Animation.INFINITE
            holder.blinkAnimation = animation
        }
        val curAnim = taskLay.animation
        // The slot restarts only if it has no animation or a different one, if its animation has
        // ended, or if it has not started yet. This keeps a running bob from being reset to its
        // start on every bind.
        if (curAnim != holder.blinkAnimation || curAnim?.hasEnded() == true || curAnim?.hasStarted() != true) {
            clearViewAnimation(taskLay)
            taskLay.startAnimation(holder.blinkAnimation)
        }

    }

    /**
     * This is a null-tolerant wrapper around clearAnimation.
     */
    private fun clearViewAnimation(taskLay: RelativeLayout?) {
        if (taskLay == null) return
        taskLay.clearAnimation()
    }

    /**
     * Registration is posted so that it runs after the attach completes.
     * registerDefaultNetworkCallback throws if the same callback is already registered, and
     * runCatching absorbs that and any other failure.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.post {
            runCatching {
                mContext.connectivityManager?.registerDefaultNetworkCallback(networkCallback)
            }
        }
    }

    /**
     * The row is inflated against parent for its layout params without attaching, because
     * RecyclerView adds the view itself. mContext is passed on for the holder's init.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        LogUtils2.d("MainFlowTopItemViewBinder", "onCreateViewHolder  ")
        return ViewHolder(inflater.inflate(R.layout.new_home_main_step_top_layout , parent, false) , mContext)
    }

    /**
     * Leaving the window drops the network callback. A later attach registers it again.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        runCatching {
            mContext.connectivityManager?.unregisterNetworkCallback(networkCallback)
        }
    }

    /**
     * One holder instance acts as the click listener for every button, as the
     * HomeLifecycleCallback and as the attach listener of countDownView1. Its EventBus
     * registration and countdown save/restore therefore follow that one view's attach state.
     */
    class ViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView), View.OnClickListener, HomeLifecycleCallback, View.OnAttachStateChangeListener{
        val wifiView: WifiView
        val uidTv: TextView
        val cashRedTipsTv: TextView
        val clickCashRedLav: LottieAnimationView

        val taskLayLeftTop: RelativeLayout
        val taskGoldLeftTop: TextView
        val taskNameLeftTop: TextView
        val taskLayRightTop: RelativeLayout
        val taskGoldRightTop: TextView
        val taskNameRightTop: TextView
        val taskLayLeftBottom: RelativeLayout
        val taskGoldLeftBottom: TextView
        val taskNameLeftBottom: TextView
        val countDownLay1: RelativeLayout
        val countDownView1: CountdownView
        val countDownTips1: TextView

        val withdrawTv: TextView
        val withdrawMoneyTv: TextView
        val userGoldTv:TextView
        val userMoneyTv:TextView
        /**
         * Nullable because the layout may not contain R.id.ta_ad. onBindViewHolder still
         * dereferences it with !!.
         */
        val taAd: TuiAAdView?

        val clickGetGoldLay: View
        val clickGetGoldTv: View
        val unClickGetGoldTv: TextView
        val buttonAdHintIv: View

        val chbImg: ImageView
        val qdImg: ImageView
        val chargeImg: ImageView
        val helpTv: View
        val moneyWithdrawIcon: ImageView
        val moneyWithdrawLay: ShapeLinearLayout

        val stepClickGetGoldBtn: View
        val vfAppFlow:ViewFlipper
        val clMain:ConstraintLayout

        /**
         * -1 serves as "nothing shown yet", so the first bind's comparison in onBindViewHolder
         * fails and the text is written.
         */
        var gold: Int = -1
        var xjhbMoney: Int = -1
        /**
         * Remaining countdown in ms, captured on detach and used to restart on attach. At 0 no
         * restart happens.
         */
        var countDownTime: Long = 0
        /**
         * The binder sets these tasks and onClick reads them. They are not cleared when the list
         * shrinks.
         */
        var leftTopTask: MainHeaderTaskBean? = null
        var rightTopTask: MainHeaderTaskBean? = null
        var leftBottomTask: MainHeaderTaskBean? = null
        /**
         * This is handed as-is to listener.onSignClick.
         */
        private var signTask: HomeSignTask? = null

        /**
         * 手气红包 底部悬浮流程 按钮是否可以点击
         */
        private var mEnableClickLuckCountDownImg = false
        /**
         * Created lazily by startBlinkAnimation. It stays null until a task slot has been bound.
         */
        var blinkAnimation: Animation? = null
        /**
         * These flags are false while the slot's task has times above 1. Clicks then stop at the
         * cooldown toast.
         */
        var leftTopRedEnabled = true
        var rightTopRedEnabled = true
        var leftBottomRedEnabled = true
        /**
         * The slot types default to "gold" and drive the background, tag and event position
         * choices.
         */
        var leftTopType: String = "gold"
        var rightTopType: String = "gold"
        var leftBottomType: String = "gold"
        var listener: HomeViewCallback? = null
        /**
         * 手气红包 今日是否已领取完毕
         */
        private var mDisableClickLuckCountDownImg = false

        /**
         * Holds the last bound data. onLuckCountDownInterval writes the remaining seconds into it.
         */
        var userInfo: NewHomeMainUserInfo? = null

        init {
            AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim).repeatCount = Animation.INFINITE

            wifiView = itemView.findViewById(R.id.wifi_view)
            uidTv= itemView.findViewById(R.id.uidTv)
            cashRedTipsTv= itemView.findViewById(R.id.clickCashRedTipsTv)
            clickCashRedLav= itemView.findViewById(R.id.clickCashRedLav)


            taskLayLeftTop = itemView.findViewById(R.id.task_lay_left_top)
            taskGoldLeftTop = itemView.findViewById(R.id.task_gold_left_top)
            taskNameLeftTop = itemView.findViewById(R.id.task_name_left_top)

            taskLayRightTop = itemView.findViewById(R.id.task_lay_right_top)
            taskGoldRightTop = itemView.findViewById(R.id.task_gold_right_top)
            taskNameRightTop = itemView.findViewById(R.id.task_name_right_top)

            taskLayLeftBottom = itemView.findViewById(R.id.task_lay_left_bottom)
            taskGoldLeftBottom = itemView.findViewById(R.id.task_gold_left_bottom)
            taskNameLeftBottom = itemView.findViewById(R.id.task_name_left_bottom)

            countDownLay1 = itemView.findViewById(R.id.count_down_lay_1)
            countDownView1 = itemView.findViewById(R.id.count_down_view_1)
            countDownTips1 = itemView.findViewById(R.id.count_down_tips_1)

            withdrawTv= itemView.findViewById(R.id.withdrawTv)

            withdrawMoneyTv= itemView.findViewById(R.id.withdrawMoneyTv)
            userGoldTv= itemView.findViewById(R.id.userGoldTv)
            userMoneyTv= itemView.findViewById(R.id.userMoneyTv)
            taAd = itemView.findViewById(R.id.ta_ad)

            clickGetGoldLay= itemView.findViewById(R.id.clickGetGoldLay)
            clickGetGoldTv= itemView.findViewById(R.id.clickGetGoldTv)
            unClickGetGoldTv = itemView.findViewById(R.id.unClickGetGoldTv)
            buttonAdHintIv = itemView.findViewById(R.id.buttonAdHintIv)

            chbImg= itemView.findViewById(R.id.chb_img)
            qdImg= itemView.findViewById(R.id.qd_img)
            chargeImg= itemView.findViewById(R.id.charge_img)
            helpTv= itemView.findViewById(R.id.helpTv)
            moneyWithdrawIcon = itemView.findViewById(R.id.money_withdraw_icon)
            moneyWithdrawLay = itemView.findViewById(R.id.money_withdraw_lay)

            stepClickGetGoldBtn= itemView.findViewById(R.id.stepClickGetGoldBtn)
            vfAppFlow= itemView.findViewById(R.id.vf_app_flow)
            clMain= itemView.findViewById(R.id.cl_main)

            // All of these views share this holder's onClick, which switches on the view id.
            stepClickGetGoldBtn.setOnClickListener(this)
            chbImg.setOnClickListener(this)
            qdImg.setOnClickListener(this)
            chargeImg.setOnClickListener(this)
            withdrawTv.setOnClickListener(this)
            withdrawMoneyTv.setOnClickListener(this)
            countDownLay1.setOnClickListener(this)
            taskLayLeftTop.setOnClickListener(this)
            taskLayRightTop.setOnClickListener(this)
            taskLayLeftBottom.setOnClickListener(this)
            helpTv.setOnClickListener(this)

            // ************  倒计时相关代码 ************* //
            /**************** 手气红包的倒计时 ****************/
            countDownView1.addOnAttachStateChangeListener(this)
            // Ticks every 1000 ms and updates the remaining seconds in the bound data.
            countDownView1.setOnCountdownIntervalListener(1000L) { view, remainTime: Long ->
                onLuckCountDownInterval(view,remainTime) }
            // At the end, the countdown is swapped for a claim text and clicks are unlocked.
            countDownView1.setOnCountdownEndListener { onLuckCountDownEnd(it) }
            // ************  倒计时相关代码 ************* //
        }

        /**
         * ClickUtil.enableSimpleClick() gates every click, including the performClick calls made
         * by guide events.
         */
        override fun onClick(v: View) {
            if (!ClickUtil.enableSimpleClick()) return

            // Uses the item view's context to start activities, not the binder's mContext.
            val context: Context = itemView.context ?: return

            when (v.id) {
                // Passes jump type 10 to InnerSplashActivity and logs the click.
                R.id.withdrawTv -> {
                    val intent = Intent(context, InnerSplashActivity::class.java)
                    intent.putExtra(InnerSplashActivity.KEY_JUMP_TYPE, 10)
                    context.startActivity(intent)
                    AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_jbtx_click")
                }

                // Checks run in order. A missing task does nothing, and cooldown shows a toast. A
                // "zfblxj" task goes to onCashTaskClick only when remain_num is above 0 (null
                // counts as 0). Any other type posts a YunDongEvent and logs by type.
                R.id.task_lay_left_top -> {
                    val task = leftTopTask ?: return
                    if (!leftTopRedEnabled){
                        ToastUtil.showShortFormat("红包冷却中，请稍后再来!")
                        return
                    }
                    if ("zfblxj" == task.type) {
                        AnalyticsTracker.getInstance().onEventValue(AppContext.instance, "cashicon-click", "cashicon-click-count(点击次数)")
                        if ((leftTopTask?.remain_num?:0) > 0) {
                            listener?.onCashTaskClick(leftTopTask)
                        } else {
                            ToastUtil.showShortFormat("今日领取已达上限，请明日再来~")
                        }
                        return
                    }
                    // The task id is interpolated into a string, so a null id becomes "null".
                    // "lmkhb" selects POSITION_MONEY_RED, and every other type selects
                    // POSITION_RED.
                    EventBus.getDefault().post(YunDongEvent("${leftTopTask?.task_id}" + "", false, if ("lmkhb"== leftTopType) YunDongEvent.POSITION_MONEY_RED else YunDongEvent.POSITION_RED))
                    if ("lmkhb"== leftTopType) {
                        AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_flowhbicon_click")
                    } else {
                        AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_flowjbicon_click")
                    }
                }

                // Follows the same sequence as the left-top branch, using the left-bottom task,
                // flag and type.
                R.id.task_lay_left_bottom -> {
                    val task = leftBottomTask ?: return
                    if (!leftBottomRedEnabled){
                        ToastUtil.showShortFormat("红包冷却中，请稍后再来!")
                        return
                    }
                    if ("zfblxj" == task.type) {
                        AnalyticsTracker.getInstance().onEventValue(AppContext.instance, "cashicon-click", "cashicon-click-count(点击次数)")
                        if ((leftBottomTask?.remain_num?:0) > 0) {
                            listener?.onCashTaskClick(leftBottomTask)
                        } else {
                            ToastUtil.showShortFormat("今日领取已达上限，请明日再来~")
                        }
                        return
                    }
                    EventBus.getDefault().post(YunDongEvent("${leftBottomTask?.task_id}" + "", false, if ("lmkhb"== leftBottomType) YunDongEvent.POSITION_MONEY_RED else YunDongEvent.POSITION_RED))

                    if ("lmkhb"== leftBottomType) {
                        AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_flowhbicon_click")
                    } else {
                        AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_flowjbicon_click")
                    }
                }

                // Follows the same sequence as the left-top branch, using the right-top task, flag
                // and type.
                R.id.task_lay_right_top -> {
                    val task = rightTopTask ?: return
                    if (!rightTopRedEnabled){
                        ToastUtil.showShortFormat("红包冷却中，请稍后再来!")
                        return
                    }
                    if ("zfblxj" == task.type) {
                        AnalyticsTracker.getInstance().onEventValue(AppContext.instance, "cashicon-click", "cashicon-click-count(点击次数)")
                        if ((rightTopTask?.remain_num?:0) > 0) {
                            listener?.onCashTaskClick(rightTopTask)
                        } else {
                            ToastUtil.showShortFormat("今日领取已达上限，请明日再来~")
                        }
                        return
                    }
                    EventBus.getDefault().post(YunDongEvent("${rightTopTask?.task_id}" + "", false, if ("lmkhb"== rightTopType) YunDongEvent.POSITION_MONEY_RED else YunDongEvent.POSITION_RED))
                    if ("lmkhb"== rightTopType) {
                        AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_flowhbicon_click")
                    } else {
                        AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_flowjbicon_click")
                    }
                }

                /**************** 手气红包的点击事件 ****************/
                R.id.count_down_lay_1 -> {
                    Log.e("MainFlowTopItemViewBinder", "手气红包 mDisableClickLuckCountDownImg = $mDisableClickLuckCountDownImg mEnableClickLuckCountDownImg = $mEnableClickLuckCountDownImg")
                    // The "finished for today" flag wins over the enabled flag. onLuckCountDownEnd
                    // clears it.
                    if (mDisableClickLuckCountDownImg) {
                        ToastUtil.showShortFormat("今日手气红包领取完毕，请明天再来")
                        return
                    }
                    // Becomes true only when the countdown ends. Until then the click shows a
                    // cooldown toast.
                    if (mEnableClickLuckCountDownImg) {
                        EventBus.getDefault().post(AdPosition(true, "limitSqhb", AdPosition.POSITION_SQHB, ""))
                    } else {
                        ToastUtil.showShortFormat("手气红包冷却中，请稍后再来")
                    }
                }

                // Passes jump type 3 to InnerSplashActivity.
                R.id.chb_img -> {
                    val intent = Intent(context, InnerSplashActivity::class.java)
                    intent.putExtra(InnerSplashActivity.KEY_JUMP_TYPE, 3)
                    context.startActivity(intent)
                }

                // The holder's signTask is passed to the listener unchanged.
                R.id.qd_img -> {
                    listener?.onSignClick(signTask)
                }

                // Passes jump type 4 to InnerSplashActivity.
                R.id.charge_img -> {
                    val intent = Intent(context, InnerSplashActivity::class.java)
                    intent.putExtra(InnerSplashActivity.KEY_JUMP_TYPE, 4)
                    context.startActivity(intent)
                }
                R.id.stepClickGetGoldBtn -> {
                    // This branch mirrors updateRewardButton. When the flag is off, the
                    // button only shows a toast.
                    if (!NewHomeStepPresenter.sPowerRewardClickable) {
                        ToastUtil.showShortFormat("你刚兑换了金币，请再积累上网奖励后再来领取吧!")
                    } else {
                        EventBus.getDefault().post(EventTaskClick("power_reward_btn"))
                        AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_walkingreward_click")
                    }
                }

                // Help is delegated entirely to the listener.
                R.id.helpTv -> {
                    listener?.onHelpClick()
                }

                // Logs first, then posts a MoneyWithDrawEvent for a subscriber to handle.
                R.id.withdrawMoneyTv -> {
                    AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_hbtx_click")
                    EventBus.getDefault().post(MoneyWithDrawEvent())
                }
            }
        }

        fun setYundongRedReady(ready: Boolean) {

        }

        /**
         * Failures are only logged, and the views are left unchanged.
         */
        override fun onError(errMsg: String) {
            LogUtils2.d("MainFlowTopItemViewBinder", "errMsg = $errMsg")
        }

        /**
         * On success the gold result and message are ignored. After 1200 ms a GetTaskListEvent is
         * posted so that the task list is reloaded.
         */
        override fun onSuccess(goldBean: GoldBean?, msg: String) {
            DelayedTaskHelper.postDelayed(object : NamedRunnable() {
                override fun run() {
                    EventBus.getDefault().post(GetTaskListEvent())
                }
            }, 1200)
        }

        /**
         *
         *  ******************************************* 引导相关 **********************************************
         *
         */


        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onGuideTouchEvent(event: GuideTouchEvent) {

            // Guide positions 1 to 4 are turned into performClick on the matching view, so they
            // pass through onClick and its click throttle. Other positions are ignored.
            when(event.position){
                1->{
                    stepClickGetGoldBtn.performClick()
                }
                2->{
                    withdrawTv.performClick()
                }
                3->{

                    // mGuideTaskIndex comes from the last bind. For -1 or 3 and above, the "lmkhb"
                    // guide is ended by posting an END event, which this holder's onHomeGuideEvent
                    // then receives.
                    when(mGuideTaskIndex){
                        0-> taskLayLeftTop.performClick()
                        1-> taskLayLeftBottom.performClick()
                        2-> taskLayRightTop.performClick()
                        else->{
                            EventBus.getDefault().post(HomeGuideEvent(GuideMainUtils.getGuideIndex(GuideType.LMK_RED_PACKET_GUIDE),HomeGuideEvent.Status.END))
                        }
                    }

                }
                4->{
                    withdrawMoneyTv.performClick()
                }
            }
        }

        /**
         * Runs three independent checks on event.position. An early return in the second check
         * skips the third.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onHomeGuideEvent(event: HomeGuideEvent?) {

            if (event == null) {
                return
            }

            // START swaps to one icon and solid colour, and END restores the other pair. Other
            // statuses leave both unchanged.
            if (GuideMainUtils.getGuideIndex(GuideType.MONEY_FORCE_WITHDRAW_GUIDE) == event.position){
                when(event.status){
                    HomeGuideEvent.Status.START->{
                        moneyWithdrawIcon.setImageResource(R.mipmap.ic_weixin_home)
                        moneyWithdrawLay.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF28C445"))
                        moneyWithdrawLay.shapeDrawableBuilder.intoBackground()
                    }
                    HomeGuideEvent.Status.END->{
                        moneyWithdrawIcon.setImageResource(R.mipmap.ic_hongbao_home)
                        moneyWithdrawLay.shapeDrawableBuilder.setSolidColor(Color.parseColor("#5c475d41"))
                        moneyWithdrawLay.shapeDrawableBuilder.intoBackground()
                    }
                    else -> {
                    }
                }
            }

            // The guided slot is chosen from mGuideTaskIndex. With no slot the method returns,
            // which also skips the single-task-video check below.
            if (event.position == GuideMainUtils.getGuideIndex(GuideType.LMK_RED_PACKET_GUIDE)) {

                val view: RelativeLayout? = when(mGuideTaskIndex){
                    0-> taskLayLeftTop
                    1-> taskLayLeftBottom
                    2-> taskLayRightTop
                    else -> null
                }

                if (view == null){
                    return
                }
                when (event.status) {
                    HomeGuideEvent.Status.START -> {
                        // isAnimating makes later binds keep this slot hidden. Hiding is posted so
                        // that it runs after any pending bind work.
                        isAnimating= true
                        view.post {
                            view.apply {
                                /************** 隐藏 *****************/
                                this.invisible()
                                this.clearAnimation()
                            }
                        }
                    }
                    HomeGuideEvent.Status.END -> {
                        /************** 显示 并重新开始动画 *****************/
                        isAnimating= false
                        // The slot reappears and restarts the holder's shared animation. The bind
                        // loop does not do this while isAnimating was true.
                        view.post {
                            view.apply {
                                this.visible()
                                this.clearAnimation()
                                this.startAnimation(blinkAnimation)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }

            // The video event is posted only when that guide ends without moving to a next step.
            if (event.position == GuideMainUtils.getGuideIndex(GuideType.SINGLE_TASK_VIDEO_GUIDE) && event.status == HomeGuideEvent.Status.END && !event.isNext) {
                EventBus.getDefault().post(SingleTaskVideoEvent(true))
            }
        }

        /**
         * EventBus throws if the same subscriber registers twice, hence the isRegistered guard.
         */
        override fun onViewAttachedToWindow(v: View) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

            // countDownTime is above 0 only after a detach has captured a remaining time.
            if (countDownView1 != null && countDownTime > 0L) {
                countDownView1.start(this.countDownTime)
            }
            // Each visible slot is restarted, since the system may have stopped view animations
            // while the slot was off screen.
            if (blinkAnimation != null){
                if (taskLayRightTop.visibility == View.VISIBLE){
                    taskLayRightTop.clearAnimation()
                    taskLayRightTop.startAnimation(blinkAnimation)
                }
                if (taskLayLeftTop.visibility == View.VISIBLE){
                    taskLayLeftTop.clearAnimation()
                    taskLayLeftTop.startAnimation(blinkAnimation)
                }
                if (taskLayLeftBottom.visibility == View.VISIBLE){
                    taskLayLeftBottom.clearAnimation()
                    taskLayLeftBottom.startAnimation(blinkAnimation)
                }
            }
            LogUtils2.d("MainFlowTopItemViewBinder", "CountDown onViewAttachedToWindow  CountDownTime = $countDownTime")
        }

        /**
         * Unregistering stops detached holders from reacting to guide events. The remaining
         * countdown is saved for the next attach.
         */
        override fun onViewDetachedFromWindow(v: View) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            countDownView1?.let { countDownTime = it.getRemainTime() }
            LogUtils2.d("MainFlowTopItemViewBinder", "CountDown onViewDetachedFromWindow  CountDownTime = $countDownTime")
        }

        /**************** 手气红包的倒计时 ****************/
        private fun onLuckCountDownInterval(view: CountdownView?, remainTime: Long) {
            // Stores whole seconds: 5500 ms becomes 5500 / 1000 = 5 after integer division.
            val data = userInfo?.data
            data?.let { it.sqhb_residuetime = remainTime.toInt() / 1000 }
            LogUtils2.d("MainFlowTopItemViewBinder", "mLuckCountDownView onInterval  SqhbResiduetime = $remainTime")
        }

        private fun onLuckCountDownEnd(view: CountdownView?) {
            view ?: return
            // The countdown is hidden and the claim text shown. The enabled flag is set and the
            // disabled flag cleared, so the next click posts the AdPosition event.
            if (countDownView1 == null || countDownTips1 == null) return
            LogUtils2.d("MainFlowTopItemViewBinder", "mLuckCountDownView end RemainTime = ${view.remainTime}")
            countDownView1.visibility = View.GONE
            countDownTips1.visibility = View.VISIBLE
            countDownTips1.text = "立即领取"
            mEnableClickLuckCountDownImg = true
            mDisableClickLuckCountDownImg = false
        }


    }



    /**  ******************************  引导相关  **********************************************/

    companion object {
        /**
         * Companion state is shared by every binder and holder in the process.
         */
        var isSqhbCountDownResiduetime: Boolean = false
        /**
         * The last bound row wins. The holder's guide handlers read this value.
         */
        var mGuideTaskIndex: Int = -1
        /**
         * Private to the companion, yet readable and writable from the nested ViewHolder.
         */
        private var isAnimating: Boolean = false

        /** Sets the list's guide row index (-1 before each load, until a task row is bound). */
        fun resetGuideTaskIndex(index: Int) {
            GuideIndexHolder.index = index
        }

        /**
         * Returns the index from the most recent bind.
         */
        fun getGuidePosition(): Int = mGuideTaskIndex

    }


    /**
     * Returns with a toast when the link is empty and silently when the shared downloader is
     * already busy. Otherwise it names the file after the app name plus ".apk" and starts the
     * download.
     */
    private fun startAppDownload(appData: JumpAppDataBean?) {
        if (TextUtils.isEmpty(appData?.down_link)) {
            ToastUtil.showShort("下载链接为空！")
            return
        }
        downloader = ApkDownloader.getInstance(mContext)
        if (downloader?.isDownloading() == true) {
            return
        }
        downloader?.let {
            it.setApkName(AppContext.instance.getString(R.string.app_name) + ".apk")
            it.setApkUrl(appData?.down_link)
            it.setShowNewerToast(false)
            it.setApkDescription(appData?.desc)
            it.setSmallIcon(R.mipmap.ic_launcher)
            it.download()
        }

    }

    /**
     * An installed app has its row removed from the flipper and is launched with yd_app_id or 0.
     * If one of the four ChannelUtils checks matches and the app is flagged online for that
     * channel, the app store opens. Otherwise a confirm dialog precedes the download.
     */
    private fun onAppItemClick(holder: ViewHolder, view: View, appData: JumpAppDataBean?) {
        // A null package name becomes an empty string before the install check.
        val packageName = appData?.pkg_name ?: ""
        val downLink = appData?.down_link ?: ""
        val id = appData?.yd_app_id
        if (AppInstallUtils.isInstalled(packageName)) {
            // Only this flipper's copy of the row is removed. The next bind rebuilds it from the
            // data.
            holder.vfAppFlow.removeView(view)
            AppInstallUtils.launchApp(packageName, id ?: 0)
        } else {
            if ((ChannelUtils.isXiaomi() && appData?.online_xiaomi == true) ||
                (ChannelUtils.isHuawei() && appData?.online_huawei == true) ||
                (ChannelUtils.isOppo() && appData?.online_oppo == true) ||
                (ChannelUtils.isVivo() && appData?.online_vivo == true)) {
                AppLaunchUtils.openAppStore(mContext, packageName, downLink)
            } else {
                // The destroyed check applies only when mContext is an Activity.
                if (mContext is Activity && mContext.isDestroyed()) return
                // downloader is still null before the first download, so this check passes then.
                if (downloader != null && downloader!!.isDownloading()) {
                    ToastUtil.showShort("请等待上个下载完成")
                    return
                }
                // With no network a toast is shown and the dialog never opens.
                if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
                    ToastUtil.showShort("当前网络不可用")
                    return
                }

                // The dialog's confirm action runs startAppDownload, which checks the link and the
                // download state again.
                DialogUtils.showConfirmDialog(mContext, "确定下载该app?") { startAppDownload(appData) }

            }
        }
    }


}
