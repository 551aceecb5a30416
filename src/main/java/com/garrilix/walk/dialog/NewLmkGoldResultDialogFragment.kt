package com.garrilix.walk.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.event.AdPosition
import org.greenrobot.eventbus.EventBus

/**
 * The zero-threshold red packet's money. Withdraw goes to the page's withdraw; double plays a video
 * at POSITION_LMK_DOUBLE for the packet's did, after which the page asks the server to double it.
 */
class NewLmkGoldResultDialogFragment : RewardDialogFragment() {
    private var bean: GoldBean? = null
    private var position = RefreshHomeEvent.POSITION_HOME_MAIN
    private var source = ""
    private var withdrawn = false
    private var onWithdraw: () -> Unit = {}

    fun setData(bean: GoldBean, position: Int, source: String) {
        this.bean = bean
        this.position = position
        this.source = source
    }

    fun setOnWithdrawListener(listener: () -> Unit) {
        onWithdraw = listener
    }

    override fun bind(title: TextView, content: TextView, confirm: TextView, second: TextView) {
        title.text = "零门槛红包"
        content.text = "+" + bean?.money + "元"
        confirm.text = "立即提现"
        confirm.setOnClickListener {
            // Set before dismiss, because onDismiss reads it.
            withdrawn = true
            dismiss()
            onWithdraw()
        }
        second.visibility = View.VISIBLE
        second.text = "看视频翻倍"
        second.setOnClickListener {
            val ad = AdPresenter.getInstance(activity)
            ad.setParams(AdPosition.POSITION_LMK_DOUBLE, "", bean?.did)
            ad.loadAd(5000, activity)
            // Closing right after starting the video also posts GoldCloseEvent, since withdrawn is
            // still false.
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The page refreshes on every way of closing, including withdraw and double.
        EventBus.getDefault().post(RefreshHomeEvent(true, position))
        // The guide goes on from the withdraw itself when the user withdraws.
        if (!withdrawn) EventBus.getDefault().post(GoldCloseEvent(source, true))
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewLmkGoldResultDialogFragment()
    }
}
