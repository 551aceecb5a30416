package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import com.lxj.xpopup.core.CenterPopupView

/**
 * A centred popup on [activity] that can show a bottom ad in its own container and ask for a
 * reward video, whose end arrives as a RewardVideoEvent for the param's position.
 */
open class BaseCenterPopup(private val activity: Activity) : CenterPopupView(activity) {

    /** Shows the bottom ad described by [param] in [container]; nothing without a container. */
    fun loadAd(container: FrameLayout?, param: BottomADParam) {
        // No container means no ad, so callers may pass a lookup that can be null.
        if (container == null) return
        // The first parameter is always null here. Only module_type and did come from param.
        AdPresenter.create(activity).apply { setParams(null, param.module_type, param.did) }.show(activity, container)
    }

    /** Plays the reward video [param] asks for. */
    fun requestRewardVideo(param: RewardVideoParam) {
        // The video is loaded and shown straight away, with 0 as the first argument to show.
        RewardSingleNewPresenter.create(activity).apply {
            setParams(param.position, param.type, param.did)
            loadAd(param.position, param.taskId, param.did)
            show(0, activity)
        }
    }
}
