/*
 * A centred popup shown after a failed connection. Its go-connect button runs the caller's
 * callback, with AdConfig.wifi_ad_mflwf choosing what runs first: 1 requests a reward video, 2
 * shows a full-screen ad, and any other value proceeds at once. The reward path ends
 * asynchronously: the dialog joins EventBus in onCreate, a RewardVideoEvent at REWARD_VIDEO
 * connects and dismisses, and onDismiss leaves the bus. The companion show dismisses a
 * still-showing earlier dialog before it opens a new one.
 */
package com.garrilix.walk.wifixld.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.AdPosition
import com.garrilix.common.event.RewardVideoEvent
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.PopupUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogConnectWifiFailBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCloseListener
import unnamed.AdConfig
import unnamed.NoArgCallback

@SuppressLint("ViewConstructor")
class ConnectWifiFailDialog(
    private val mActivity: Activity,
    private val goConnectListener: NoArgCallback<Unit>
) : BaseCenterPopup(mActivity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_connect_wifi_fail

    /**
     * Stays null until onCreate binds popupImplView.
     */
    private var binding: DialogConnectWifiFailBinding? = null

    /**
     * MAIN delivery runs the callback and dismiss on the UI thread. Null events and other
     * positions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeeVideoEvent(event: RewardVideoEvent?) {
        event?.let {
            if (event.position == AdPosition.REWARD_VIDEO) {
                goConnectListener.invoke()
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(popupImplView)

        // EventBus throws when an already registered subscriber registers again, so the check
        // guards repeat onCreate calls.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        val wifi_ad_mflwf = AdConfig.wifi_ad_mflwf
        binding?.let{ viewDataBinding->
            viewDataBinding.setClickProxy(ClickHandler())
            // The video-ad marker shows only for modes 1 and 2, the two ad branches of
            // checkAdAndProceed.
            viewDataBinding.setVideoAdVisible(wifi_ad_mflwf == 1 || wifi_ad_mflwf == 2)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Each show makes a new dialog, so a closed one leaves the bus and no later video reaches it.
        EventBus.getDefault().unregister(this)
    }

    private fun checkAdAndProceed() {
        // The mode is read again at click time, not taken from the value captured in onCreate.
        when (AdConfig.wifi_ad_mflwf) {
            1 -> {
                showRewardVideo()
            }
            2 -> {
                // 显示全屏广告
                showFullScreenAd()
            }
            else -> {
                // 无广告直接执行
               goConnectListener.invoke()
                dismiss()
            }
        }
    }

    private fun showFullScreenAd() {

        // An ad that fails to show connects as its close does.
        FullScreenPresenter.load(mActivity).show(1072, object:
            AdCloseListener {
            override fun onAdShow() {

            }

            override fun onAdClose() {
                goConnectListener.invoke()
                dismiss()
            }

            override fun onAdError() {
                onAdClose()
            }

        },mActivity)
    }

    /**
     * The position set here is the one onSeeVideoEvent matches, so connecting waits for that event
     * and not for a return value.
     */
    private fun showRewardVideo() {
        val rewardVideoParam = RewardVideoParam()
        rewardVideoParam.taskId = ""
        rewardVideoParam.did = ""
        rewardVideoParam.position = AdPosition.REWARD_VIDEO
        rewardVideoParam.type = 25000
        requestRewardVideo(rewardVideoParam)
    }

    /**
     * Set as the binding's click proxy, so the layout's buttons call these methods.
     */
    inner class ClickHandler {
        fun onGoConnectClick() {
            checkAdAndProceed()
        }

        fun onCloseClick() {
            dismiss()
        }
    }

    companion object {

        /**
         * Shared by all calls to show, so a second show closes the first popup if it is still
         * visible.
         */
        private var currentPopup: BasePopupView? = null

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            activity: Activity?,
            goConnectListener: NoArgCallback<Unit>
        ) {

            if (activity == null) return
            if (currentPopup?.isShow == true) currentPopup?.dismiss()

            val builder: XPopup.Builder = DialogUtils.createBuilder(activity)
                .popupWidth(PopupUtils.getPopupWidth(activity))
            currentPopup =
                ConnectWifiFailDialog(activity) { goConnectListener.invoke() }.apply {
                    builder.asCustom(this)
                    show()
                }
        }
    }

}
