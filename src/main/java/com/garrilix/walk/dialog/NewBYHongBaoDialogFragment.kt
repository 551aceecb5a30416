package com.garrilix.walk.dialog

import android.widget.TextView
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.network.NetworkRequest2
import org.greenrobot.eventbus.EventBus
import unnamed.ResultObserver

/** The hundred-yuan red packet: opening it joins the user and pays its first money, once (server side). */
class NewBYHongBaoDialogFragment : RewardDialogFragment() {
    private var data: BaiYuanListBean? = null

    @Suppress("UNUSED_PARAMETER")
    fun setData(title: String, type: Int, data: BaiYuanListBean) {
        this.data = data
    }

    override fun bind(title: TextView, content: TextView, confirm: TextView, second: TextView) {
        title.text = "百元红包"
        content.text = "?"
        confirm.text = "开"
        confirm.setOnClickListener {
            // The button is disabled during the request so a second tap cannot open the packet
            // twice. Both outcomes enable it again.
            confirm.isEnabled = false
            NetworkRequest2.getInstance(getAppViewModel()).openRedPacket("baiyuan_open", ResultObserver({ bean ->
                val money = bean?.money?.toDoubleOrNull() ?: 0.0
                // A Double prints with a decimal: "1" shows as "+1.0元", "1.5" as "+1.5元".
                content.text = if (money > 0) "+" + money + "元" else "已领取"
                confirm.text = "知道了"
                confirm.isEnabled = true
                // After success the button only closes.
                confirm.setOnClickListener { dismiss() }
                // The home page refreshes only after a successful open.
                EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            }, {
                // On error the button keeps its open action, so the user can try again.
                content.text = it.errMsg
                confirm.isEnabled = true
            }))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewBYHongBaoDialogFragment()
    }
}
