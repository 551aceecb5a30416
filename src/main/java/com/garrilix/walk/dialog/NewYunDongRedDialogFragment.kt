package com.garrilix.walk.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.AdPosition
import org.greenrobot.eventbus.EventBus
import unnamed.AdCloseListener

/**
 * A header bubble's red packet: its video, once watched, posts the bubble's YunDongEvent with the
 * video shown, and the page claims the reward from the server.
 */
open class NewYunDongRedDialogFragment : RewardDialogFragment() {
    private var did = ""
    private var sceneId = 0

    /**
     * Set before show, because bind reads them.
     */
    fun showDialog(manager: FragmentManager, tag: String, did: String, sceneId: Int) {
        this.did = did
        this.sceneId = sceneId
        show(manager, tag)
    }

    protected open fun title() = "运动红包"

    override fun bind(title: TextView, content: TextView, confirm: TextView, second: TextView) {
        title.text = title()
        content.text = "看视频领取奖励"
        confirm.text = "看视频领取"
        confirm.setOnClickListener {
            AdPresenter.getInstance(activity).showAd(AdPosition.REWARD_VIDEO, object : AdCloseListener {
                override fun onAdShow() {}
                override fun onAdError() {}
                override fun onAdClose() {
                    // Posted only on close. An ad error posts nothing, so the reward is not
                    // claimed.
                    EventBus.getDefault().post(YunDongEvent(did, true, sceneId))
                }
            }, activity)
            // Dismissed at once. The listener reads did and sceneId from this fragment later.
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewYunDongRedDialogFragment()
    }
}
