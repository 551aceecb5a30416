package com.garrilix.walk.home.presenter

import android.app.Activity
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.common.utils.ToastUtil
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import unnamed.ResultObserver

/**
 * The zero-threshold red packet's withdraw. [start] offers it; [callback] gets 0 when the user takes it
 * (the page then checks the phone permission and calls [withdraw]) and 1 when the offer is declined or the
 * withdraw is done, so the page can go on with its guide.
 */
class HongBaoTxPresenter(private val activity: Activity, private val callback: (Int) -> Unit) {

    fun start() {
        // The confirm listener comes before the cancel one. Taking the offer calls back 0 and
        // declining calls back 1. false keeps the cancel button shown.
        XPopup.Builder(activity).asConfirm(
            "零门槛提现", "红包余额满0.01元即可提现", "稍后再说", "立即提现",
            { callback(0) }, { callback(1) }, false, R.layout.dialog_walk_reward
        ).show()
    }

    /** Pays the red packet balance out on the server. */
    fun withdraw() {
        NetworkRequest2.getInstance(getAppViewModel()).lmkWithdraw(ResultObserver({ result ->
            ToastUtil.showShort("提现成功，" + result?.money + "元已到账")
            // The home page reloads so the paid-out balance shows. Then 1 lets the page's guide go
            // on.
            EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            callback(1)
        }, { ToastUtil.showShort(it.errMsg) }))
    }

    /** The WeChat account is bound once the code is back: the withdraw goes on. */
    fun bindWechat(code: String?) = withdraw()

    /** The phone check passed: the withdraw goes on. */
    fun onPhoneVerified() = withdraw()
}
