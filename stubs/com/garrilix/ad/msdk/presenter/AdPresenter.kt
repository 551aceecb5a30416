// Stand-in for the ad SDK's presenters (com.garrilix.ad.msdk.presenter, not served anywhere):
// every ad loads at once, shows nothing that blocks, and reports back what a finished ad would:
// shown and closed through the listener set on it, and the EventBus events the code waits for.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.garrilix.common.event.AdPosition
import com.garrilix.common.event.AdPositionEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.RewardVideoEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AdCloseListener
import unnamed.AdListener


open class AdPresenter(val activity: Activity?) {
    companion object {
        @JvmStatic fun getInstance(activity: Activity?) = AdPresenter(activity)
        @JvmStatic fun create(activity: Activity?) = AdPresenter(activity)
    }

    protected var position = 0
    private var type = ""
    private var did = ""
    private var listener: AdCloseListener? = null
    private var adListener: AdListener? = null

    fun setParams(position: Any?, module: Any?, did: Any?) {
        if (position is Int) this.position = position
        type = module?.toString() ?: ""
        this.did = did?.toString() ?: ""
    }

    fun setListener(listener: AdCloseListener?) { this.listener = listener }
    fun setAdListener(listener: AdListener?) { adListener = listener }
    fun isReady(): Boolean = true

    fun loadAd(position: Int, taskId: String?, did: String?) { this.position = position }
    fun loadAd(timeout: Int, activity: Activity?) = finish()
    fun loadAd(activity: Activity?, position: Int) { this.position = position; finish() }
    open fun showAd(timeout: Int, activity: Activity?) = finish()
    fun show(timeout: Int, activity: Activity?) = finish()
    fun show(activity: Activity?, position: Int) { this.position = position; finish() }
    fun show(activity: Activity?, container: FrameLayout?) {}
    fun showAd(position: Int, listener: AdCloseListener?, activity: Activity?) {
        this.listener = listener; this.position = position; finish()
    }
    fun show(position: Int, listener: AdCloseListener?, activity: Activity?) = showAd(position, listener, activity)

    /** Reports, on the main thread after the caller's own setup, an ad that was shown and watched to its end. */
    protected fun finish() {
        Handler(Looper.getMainLooper()).post {
            listener?.onAdShow(); adListener?.onAdShow()
            listener?.onAdClose(); adListener?.onAdClose()
            EventBus.getDefault().post(ContinueEvent(position))
            EventBus.getDefault().post(AdPositionEvent(position))
            EventBus.getDefault().post(RewardVideoEvent(position))
            EventBus.getDefault().post(AdPosition(true, type, position, did))
        }
    }
}

class FullScreenPresenter(activity: Activity?) : AdPresenter(activity) {
    companion object {
        @JvmStatic fun getInstance(activity: Activity?) = FullScreenPresenter(activity)
        @JvmStatic fun create(activity: Activity?) = FullScreenPresenter(activity)
        @JvmStatic fun load(activity: Activity?) = FullScreenPresenter(activity)
    }
}

class InterstitialAdPresenter(activity: Activity?) : AdPresenter(activity) {
    companion object {
        @JvmStatic fun getInstance(activity: Activity?) = InterstitialAdPresenter(activity)
        @JvmStatic fun create(activity: Activity?) = InterstitialAdPresenter(activity)
    }
}

class InterFullSinglePresenter(activity: Activity?) : AdPresenter(activity) {
    /** This one is handed the ad position, not a timeout. */
    override fun showAd(position: Int, activity: Activity?) { this.position = position; finish() }

    companion object {
        @JvmStatic fun getInstance(activity: Activity?) = InterFullSinglePresenter(activity)
    }
}

class RewardSingleNewPresenter(activity: Activity?) : AdPresenter(activity) {
    companion object {
        @JvmStatic fun create(activity: Activity?) = RewardSingleNewPresenter(activity)
    }
}

class RewardXrhlSinglePresenter(activity: Activity?) : AdPresenter(activity) {
    companion object {
        @JvmStatic fun create(activity: Activity?) = RewardXrhlSinglePresenter(activity)
    }
}
