/*
 * Shows a centered new-user red packet popup that offers a reward video and, when configured,
 * counts down to sending the reward automatically. onCreate wires the views and seeds the
 * countdown length, onShow reveals the close button and starts the countdown, and onDismiss stops
 * the timer. The callback receives 1 on the reward path, either from tapping the video button or
 * from the countdown reaching zero with a ready reward. It receives 0 when the user closes. Before
 * sending automatically, the countdown checks that a reward presenter reports ready, and otherwise
 * keeps waiting in short rounds.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.ad.msdk.presenter.RewardXrhlSinglePresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.walk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdConfig
import unnamed.AdConstants
import unnamed.OneArgCallback
import unnamed.SpHelper
import unnamed.isActivityValid

@SuppressLint("ViewConstructor")
class KNewUserRedPacketDialog(
    private val activity: Activity,
    private val userDataBean: AppConfigBean.UserDataBean,
    private val callback: OneArgCallback<Int, Unit>
) : BaseCenterPopupView(activity) {

    private var closeTv: TextView? = null
    private var countDownTimer: CountDownTimer? = null
    private var countDownView: TextView? = null
    /**
     * Seconds left in the countdown. It stays 0 unless the configured time is above 1.
     */
    private var remainingSeconds = 0
    /**
     * Cleared when a zero tick finds no reward ready, which switches every later tick to the
     * in-progress text.
     */
    private var canSendReward = true

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_k
    }

    override fun onCreate() {
        super.onCreate()
        initRemainingSeconds()

        closeTv = findViewById(R.id.closeTv)
        val watchVideo = findViewById<ImageView>(R.id.watch_video)
        val coinTv = findViewById<TextView>(R.id.coin_tv)
        countDownView = findViewById(R.id.countDownTv)

        closeTv?.setOnClickListener {
            onCloseClick(it)
        }

        watchVideo.setOnClickListener {
            onWatchVideoClick(it)
        }

        if (userDataBean.money.isNotEmpty()) {
            // money is parsed as HTML, so markup in it is rendered rather than shown as text.
            coinTv.text = Html.fromHtml(userDataBean.money, Html.FROM_HTML_MODE_COMPACT)
        }

        watchVideo.animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
        // This flag is written as false each time the popup is created.
        SpHelper.put("KEY_SHOW_GUIDE", false)
        // Creates the presenter early, chosen by the same useXrhl flag that isRewardReady checks.
        if (!AdConstants.useXrhl()) {
            RewardXrhlSinglePresenter.create(activity)
        }
    }

    override fun onShow() {
        super.onShow()
        // With ads enabled the close button only appears after three seconds
        if (!AppContext.isAdFree()) {
            // The delayed job checks the activity before touching the view, since the activity may
            // no longer be valid after three seconds.
            GlobalScope.launch {
                delay(3000)
                withContext(Dispatchers.Main) {
                    if (isActivityValid(activity)) {
                        closeTv?.visible()
                    }
                }
            }
        } else {
            closeTv?.visible()
        }
        // The countdown runs only when the new-user switch in the config is 1.
        if (AdConfig.current.userData != null && AdConfig.current.userData.nuserRedSwitch == 1) {
            startCountDown()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // The null check keeps a second onShow from starting another timer while one is running.
        if (isActivityValid(activity) && countDownTimer == null) {
            countDownView?.visible()
            // With Long.MAX_VALUE the timer never finishes by itself; it stops only through cancel
            // here or in onDismiss.
            countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Example: starting from 5, the ticks show 4, 3, 2 and 1, and at 0 the reward
                    // readiness is checked.
                    remainingSeconds--
                    if (remainingSeconds == 0) {
                        // 倒计时到0，触发领取新人红包
                        countDownView?.text = "奖励发放中..."
                        if (!this@KNewUserRedPacketDialog.isRewardReady()) {
                            canSendReward = false
                            // If the reward is not ready, the countdown waits four more ticks and
                            // checks again, and this repeats until a presenter is ready or the
                            // popup is dismissed.
                            remainingSeconds = 4
                        } else {
                            callback.invoke(1)
                            cancel()
                            dismiss()
                        }
                    } else if (remainingSeconds < 0) {
                        // Reached when the count drops below zero, for example when it started at
                        // 0 because no time above 1 was configured; the length is then reloaded
                        // from the config.
                        initRemainingSeconds()
                    } else {
                        if (!canSendReward) {
                            countDownView?.text = "奖励发放中..."
                        } else {
                            countDownView?.text = "（${remainingSeconds}秒后自动发送奖励）"
                        }
                    }
                }

                override fun onFinish() {
                }
            }.also { it.start() }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Nulling the timer lets a later show create a fresh one.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun initRemainingSeconds() {
        val userData = AdConfig.current.userData
        if (userData != null && userData.nuser_red_time > 1) {
            remainingSeconds = userData.nuser_red_time
        }
    }

    private fun onCloseClick(view: View) {
        callback.invoke(0)
        dismiss()
    }

    /**
     * Checks readiness without showing anything, using the presenter returned by the matching
     * create call.
     */
    fun isRewardReady(): Boolean {
        return if (!AdConstants.useXrhl()) {
            RewardXrhlSinglePresenter.create(activity).isReady()
        } else {
            RewardSingleNewPresenter.create(activity).isReady()
        }
    }

    private fun onWatchVideoClick(view: View) {
        // Unlike the countdown path, this reports 1 without checking whether a reward is ready.
        callback.invoke(1)
        dismiss()
    }
}
