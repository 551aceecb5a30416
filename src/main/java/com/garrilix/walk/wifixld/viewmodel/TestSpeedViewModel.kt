/*
 * Decides when an ad is needed, shows it, and reports its end through adClosed. A counter stored
 * under "wlcs_free" holds free chances. consumeFreeChance lowers it and shouldShowAd asks for an
 * ad once it is used up. Each close, whether from the full-screen listener or a 1081 EventBus
 * event, refills the counter from AdConfig.wifi_ad_kycspkycs.
 */
package com.garrilix.walk.wifixld.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCloseListener
import unnamed.AdConfig
import unnamed.SpHelper

class TestSpeedViewModel : BaseViewModel() {
    val adClosed = MutableLiveData<Boolean>()
    private var adPresenter: AdPresenter? = null
    private var fullScreenPresenter: FullScreenPresenter? = null


    init {
        // EventBus throws if the same subscriber registers twice, so the check keeps construction
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun resetFreeChances() {
        SpHelper.putInt("wlcs_free", AdConfig.wifi_ad_kycspkycs)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent) {
        // Other codes are ignored; 1081 has the same effect as a full-screen ad closing.
        if (event.code == 1081) {
            adClosed.value = true
            resetFreeChances()
        }
    }


    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    // 事件监听：应对 EventBus 回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        val code = event?.type
        if (code != null && code == 1081) {
            adClosed.value = true
            resetFreeChances()
        }
    }

    fun consumeFreeChance() {
        // A missing key reads as 0 and is stored as -1; there is no floor, and shouldShowAd treats
        // negatives like zero.
        val remain = SpHelper.getInt("wlcs_free", 0)
        SpHelper.putInt("wlcs_free", remain - 1)
    }

    fun shouldShowAd(): Boolean {
        val wlcs: Int = AdConfig.wifi_ad_wlcs
        val left: Int = SpHelper.getInt("wlcs_free", 0)
        // For example, wifi_ad_wlcs 3 with 0 left gives true, while wifi_ad_wlcs 0 gives false
        // whatever is left.
        return wlcs != 0 && left <= 0
    }

    fun showAd(activity: Activity, adPosition: Int, adType: Int) {
        Log.e("xiaoming","开始看广告-ad_type:$adType")
        if (adType == 2) {
            fullScreenPresenter = FullScreenPresenter.create(activity)
            fullScreenPresenter?.showAd(
                adPosition,
                object : AdCloseListener {
                    override fun onAdClose() {
                        adClosed.value = true
                        resetFreeChances()
                    }

                    override fun onAdShow() {
                    }

                    // An error reports false and leaves the free-chance counter unchanged.
                    override fun onAdError() {
                        adClosed.value = false
                    }
                },
                activity
            )
        } else {
            // This path attaches no close listener, so adClosed changes here only through the 1081
            // EventBus handlers; the presenter is reused, unlike the full-screen one created on
            // each call.
            if (adPresenter == null) {
                adPresenter = AdPresenter.create(activity)
            }
            adPresenter?.loadAd(adPosition, "", "")
            adPresenter?.setListener(null)
            adPresenter?.showAd(5000, activity)
        }
    }
}
