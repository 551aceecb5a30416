/*
 * Shows a popup that unlocks a Wi-Fi connection, either by typing a password or through a path
 * chosen by AdConfig.wifi_ad_mflwf. Each time it is shown, a three-second countdown runs on the
 * unlock label and unlocks by itself at the end, unless the user has already picked another
 * action. Unlocking plays a reward video for type 1, a full-screen ad for type 2, and connects at
 * once for any other value. The reward path finishes through the EventBus subscriber, which is
 * registered in onCreate and removed in onDismiss.
 */
package com.garrilix.walk.wifixld.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.AdPosition
import com.garrilix.common.event.RewardVideoEvent
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.PopupUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogUnlockWifiBinding
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCloseListener
import unnamed.AdConfig
import unnamed.LogUtils2

@SuppressLint("ViewConstructor")
class UnlockWifiDialog(
    private val mActivity: Activity,
    private val goConnectListener: () -> Unit,
    private val showInputListener: () -> Unit
) : BaseCenterPopup(mActivity) {
    private var countDownTimer: CountDownTimer? = null
    private var binding: DialogUnlockWifiBinding? = null

    /**
     * Set by the input and close buttons; once it is true, onShow starts no countdown and a
     * running countdown no longer calls performUnlock.
     */
    private var adUnlocked: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_unlock_wifi
    }

    /**
     * Runs on the main thread; only events tagged WIFI_UNLOCK connect and close the dialog, which
     * is the position playRewardVideo puts in its request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeeVideoEvent(event: RewardVideoEvent?) {
        event?.let {
            if (it.position == AdPosition.WIFI_UNLOCK) {
                goConnectListener()
                dismiss()
            }

        }
    }

    override fun onShow() {
        super.onShow()

        if (!adUnlocked) {
            startCountdown()
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<DialogUnlockWifiBinding>(popupImplView)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        loadAd(binding?.adContainer, BottomADParam(true, "解锁wifi弹窗底部", ""))
        // 广告相关设置
        val wifiAdType = AdConfig.wifi_ad_mflwf

        binding?.apply {
            setClickHandler(UnlockClickHandler())
            // The flag is on only for types 1 and 2, the two ad paths that performUnlock handles.
            setAdEnabled(wifiAdType == 1 || wifiAdType == 2)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Each show makes a new dialog, so a closed one leaves the bus and no later reward reaches it.
        EventBus.getDefault().unregister(this)
    }

    private fun playRewardVideo() {
        val param = RewardVideoParam()
        param.taskId = ""
        param.did = ""
        param.position = AdPosition.WIFI_UNLOCK
        param.type = 25000
        requestRewardVideo(param)
    }

    /**
     * 全屏广告
     * */
    private fun showFullScreenAd() {

        FullScreenPresenter.getInstance(mActivity)
            .showAd(1072, object : AdCloseListener {
                override fun onAdClose() {
                    goConnectListener()
                    dismiss()
                }

                override fun onAdShow() {

                }

                // An ad that fails to show connects as its close does.
                override fun onAdError() {
                    onAdClose()
                }
            }, mActivity)
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        if (mActivity.isDestroyed) return
        // Cancels any earlier timer, so a repeated onShow never leaves two countdowns writing the
        // label.
        cancelTimer()
        binding?.tvUnlock?.text = "免费解锁(3)"

        // 3000 ms in total with a tick every 1000 ms; the label starts at 3 and each tick
        // overwrites it.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (mActivity.isDestroyed) return
                if (adUnlocked) {
                    onFinish()
                    return
                }
                // Integer division truncates, so 1999 ms left shows 1.
                val seconds = millisUntilFinished / 1000
                binding?.tvUnlock?.text = "免费解锁($seconds)"
            }

            override fun onFinish() {
                if (mActivity.isDestroyed) return
                binding?.tvUnlock?.text = "免费解锁"
                if (!adUnlocked) {
                    performUnlock()
                }
            }
        }.start()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun performUnlock() {
        LogUtils2.d("解锁类型", AdConfig.wifi_ad_mflwf.toString())
        // The type is read again here, so a value changed after onCreate affects the unlock path
        // but not the ad flag set there.
        when (AdConfig.wifi_ad_mflwf) {
            1 -> playRewardVideo()
            2 -> showFullScreenAd()
            else -> {
                goConnectListener()
                dismiss()
            }
        }
    }

    inner class UnlockClickHandler {
        fun onInputClick() {
            // Marks the dialog as handled before it closes, so the countdown cannot start an
            // unlock afterwards.
            adUnlocked = true
            cancelTimer()
            showInputListener()
            dismiss()
        }

        fun onDismissClick() {
            adUnlocked = true
            cancelTimer()
            dismiss()
        }

        fun onFreeUnlockClick() {
            // Skips the rest of the countdown and unlocks at once; adUnlocked stays false because
            // this path is the unlock itself.
            cancelTimer()
            binding?.tvUnlock?.text = "免费解锁"
            performUnlock()

        }

    }

    companion object {
        private var currentPopup: BasePopupView? = null

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            activity: Activity?,
            goConnectListener: () -> Unit,
            showInputListener: () -> Unit
        ) {
            if (activity == null) return
            // Any earlier instance of this dialog that is still showing is closed before a new one
            // is built.
            currentPopup?.takeIf { it.isShow }?.dismiss()

            val builder = DialogUtils.createBuilder(activity).apply {
                hasStatusBar(PopupUtils.getStatusBarBg(activity))
            }

            val popup = UnlockWifiDialog(
                mActivity = activity,
                goConnectListener = { goConnectListener() },
                showInputListener = { showInputListener() }
            )

            builder.asCustom(popup)
            popup.show()

            currentPopup = popup
        }
    }
}
