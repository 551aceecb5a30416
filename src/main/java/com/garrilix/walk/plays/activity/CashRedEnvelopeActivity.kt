package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.common.utils.ToastUtil
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import unnamed.ResultObserver

/** The home page's floating cash red envelope: opening it pays its money once (from the server). */
class CashRedEnvelopeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_walk_reward)
        findViewById<TextView>(R.id.tv_title).text = "现金红包"
        findViewById<TextView>(R.id.tv_content).text = "?"
        val open = findViewById<TextView>(R.id.tv_confirm)
        open.text = "开"
        findViewById<android.view.View>(R.id.closeIv).setOnClickListener { finish() }
        open.setOnClickListener {
            // The button stays disabled until the server answers, so a second tap cannot open the
            // packet again.
            open.isEnabled = false
            NetworkRequest2.getInstance(getAppViewModel()).openRedPacket("cash_red_open", ResultObserver({ bean ->
                val money = bean?.money?.toDoubleOrNull() ?: 0.0
                // A missing or unparsable money shows as already claimed.
                findViewById<TextView>(R.id.tv_content).text = if (money > 0) "+" + money + "元" else "已领取"
                open.text = "知道了"
                open.isEnabled = true
                // Once opened, the button only closes the page.
                open.setOnClickListener { finish() }
                EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            }, {
                // A failure re-enables the button so the user can try again.
                open.isEnabled = true
                ToastUtil.showShort(it.errMsg)
            }))
        }
    }
}
