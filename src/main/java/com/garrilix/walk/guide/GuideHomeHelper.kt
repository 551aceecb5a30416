package com.garrilix.walk.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.event.AdPosition
import com.garrilix.common.event.ContinueSignEvent
import com.garrilix.common.event.SignInEvent
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.common.utils.ToastUtil
import com.garrilix.walk.R
import com.garrilix.walk.dialogk.KNewSignInTaskDialog
import com.garrilix.walk.dialogk.KNewUserRedPacketDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import unnamed.AdCloseListener
import unnamed.AdConfig
import unnamed.ResultObserver
import unnamed.SpHelper

/**
 * The home page's popups for one activity: the new user's red packet, the daily sign-in, the random
 * withdraw offer and the challenge guide.
 */
class GuideHomeHelper private constructor(private val activity: Activity) {
    /**
     * Every popup shown here is kept until release, which dismisses them all together.
     */
    private val popups = ArrayList<BasePopupView>()

    private fun show(popup: BasePopupView) {
        popups.add(popup)
        XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(popup).show()
    }

    /**
     * A new user first gets the new-user red packet; its video pays the packet's money once. The daily
     * sign-in follows it (or comes at once when there is no packet to show). The app's config
     * (AdConfig.current) is loaded first when the app has none yet.
     */
    fun start() {
        // With no user data yet, the config is fetched first. Once it has user data, start runs
        // again; otherwise, or on failure, the sign-in goes on without the packet.
        val userData = AdConfig.current.userData ?: return NetworkRequest2.getInstance(getAppViewModel()).appConfig(
            ResultObserver({ config -> if (config?.userData != null) { AdConfig.current = config; start() } else signInNext() }, { signInNext() }))
        // No packet to show, so the sign-in comes at once.
        if (!isNeedShowHomeGuide()) return signInNext()
        show(KNewUserRedPacketDialog(activity, userData) { value ->
            if (value == 1) {
                RewardSingleNewPresenter.create(activity).showAd(AdPosition.REWARD_VIDEO, object : AdCloseListener {
                    override fun onAdShow() {}
                    override fun onAdError() {}
                    // The packet is opened only when the ad closes; neither its showing nor its
                    // error opens it.
                    override fun onAdClose() = openNewUserRedPacket()
                }, activity)
            } else {
                signInNext()
            }
        })
    }

    /** The page's start popups go on with the daily sign-in. */
    private fun signInNext() = EventBus.getDefault().post(SignInEvent(true))

    private fun openNewUserRedPacket() {
        NetworkRequest2.getInstance(getAppViewModel()).openRedPacket("new_user_red", ResultObserver({ bean ->
            if ((bean?.money?.toDoubleOrNull() ?: 0.0) > 0) ToastUtil.showShort("新人红包" + bean?.money + "元已到账")
            EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            signInNext()
        }, { ToastUtil.showShort(it.errMsg); signInNext() }))
    }

    /**
     * The sign-in popup. Signing today's day goes on through its video when the day asks for one
     * (the finished ad's ContinueEvent at POSITION_SIGN), else through ContinueSignEvent 1051; the page
     * then signs on the server. Closing it hands [callback] 0.
     */
    fun showSignInDialog(data: SignInDataHomeBean?, callback: (Int) -> Unit) {
        // With no data nothing is shown, and the callback is never called.
        data ?: return
        show(KNewSignInTaskDialog.create(activity, data, { callback(0) }) { day ->
            if (day.jlsp_num > 0) {
                // No close listener is given; the sign-in goes on through the event the finished
                // ad posts.
                RewardSingleNewPresenter.create(activity).showAd(AdPosition.POSITION_SIGN, null, activity)
            } else {
                EventBus.getDefault().post(ContinueSignEvent(1051))
            }
        })
    }

    /** The random withdraw offer, counted against the page's two a day; [callback] gets 1 to withdraw, 0 otherwise. */
    fun showRandomTx(callback: (Int) -> Unit) {
        // The count rises as the offer is shown, whichever button is chosen afterwards.
        SpHelper.putInt("SHOW_RANDOM_TX_DIALOG_COUNT", SpHelper.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) + 1)
        // The confirm button (去提现) hands 1, the cancel button (放弃) hands 0.
        val popup = XPopup.Builder(activity).dismissOnTouchOutside(false).asConfirm(
            "随机提现", "恭喜获得一次随机提现机会，最高可提现100元", "放弃", "去提现",
            { callback(1) }, { callback(0) }, false, R.layout.dialog_walk_reward
        )
        popups.add(popup)
        popup.show()
    }

    /** The challenge's guide page; its result comes back to the page through [launcher]. */
    fun showChallengeGuide(launcher: ActivityResultLauncher<Intent>?) {
        // The guide counts as shown once it is asked for, even when there is no launcher to open
        // it.
        SpHelper.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
        launcher?.launch(Intent(activity, AnswerQYActivity::class.java))
    }

    fun release() {
        popups.forEach { it.dismiss() }
        popups.clear()
        // The shared instance is cleared only when it is this helper, so an old activity's release
        // leaves a newer activity's helper in place.
        if (instance === this) instance = null
    }

    companion object {
        private var instance: GuideHomeHelper? = null

        /** The helper of [context]'s activity (a new one when the activity changed). */
        @JvmStatic
        fun getInstance(context: Context?): GuideHomeHelper {
            // The context must be an Activity; any other context, or null, throws here.
            val activity = context as Activity
            val helper = instance
            // Activities are compared by identity, so a recreated activity gets a fresh helper
            // rather than one tied to the old screen.
            if (helper != null && helper.activity === activity) return helper
            return GuideHomeHelper(activity).also { instance = it }
        }

        /** The new-user red packet has not been shown yet (its popup clears the flag). */
        @JvmStatic
        fun isNeedShowHomeGuide(): Boolean = SpHelper.getBoolean("KEY_SHOW_GUIDE", true)
    }
}
