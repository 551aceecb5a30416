package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.event.AdPosition
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.common.utils.ToastUtil
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AdCloseListener
import unnamed.ResultObserver

/**
 * The RTA target user's cash grant: shows the server's amount and withdraws it (after a reward video
 * when [withVideo]); [onResult] gets the amount paid, or "" when it failed, and [onClose] runs when the
 * user closes it or when there is nothing to grant.
 */
@SuppressLint("ViewConstructor")
class HomeRtaWithdrawDialog(
    private val activity: Activity,
    private val money: String,
    private val withVideo: Boolean,
    private val onResult: (String) -> Unit,
    private val onClose: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.titleTv).setText(R.string.withdraw_rta_title)
        findViewById<TextView>(R.id.moneyTv).text = money
        val submit = findViewById<TextView>(R.id.submitTv)
        submit.setText(if (withVideo) R.string.withdraw_rta_video else R.string.withdraw_now)
        // The click has no guard, so each tap starts another video or request.
        submit.setOnClickListener { if (withVideo) playVideo() else withdraw() }
        findViewById<TextView>(R.id.closeTv).setOnClickListener {
            dismiss()
            onClose()
        }
    }

    private fun playVideo() {
        val presenter = AdPresenter.getInstance(activity)
        presenter.setParams(AdPosition.WITHDRAW, "", "")
        presenter.setListener(object : AdCloseListener {
            override fun onAdShow() {}
            // Closing and failing both withdraw, so a missing video never blocks the grant.
            override fun onAdClose() = withdraw()
            override fun onAdError() = withdraw()
        })
        presenter.loadAd(5000, activity)
    }

    private fun withdraw() {
        NetworkRequest2.getInstance(viewModel).rtaWithdraw(ResultObserver({
            dismiss()
            // A null amount reports "", the same as a failure.
            onResult(it?.money ?: "")
        }, {
            ToastUtil.showShort(it.errMsg)
            dismiss()
            // onClose is not called here. It runs only from the close button or when nothing is
            // granted.
            onResult("")
        }))
    }

    companion object {
        /**
         * One view model, kept by the companion object, serves every request from these dialogs.
         */
        private val viewModel = BaseViewModel()

        @JvmStatic
        fun show(activity: Activity, withVideo: Boolean, onResult: (String) -> Unit, onClose: () -> Unit) {
            NetworkRequest2.getInstance(viewModel).rtaInfo(ResultObserver({
                val money = it?.money
                // With no amount, or when the activity is finishing, nothing is shown and onClose
                // runs. A failed request does the same.
                if (money.isNullOrEmpty() || activity.isFinishing) onClose()
                else XPopup.Builder(activity).asCustom(HomeRtaWithdrawDialog(activity, money, withVideo, onResult, onClose)).show()
            }, { onClose() }))
        }
    }
}
