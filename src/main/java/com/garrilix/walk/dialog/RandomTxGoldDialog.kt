package com.garrilix.walk.dialog

import android.content.Context
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

/** The random withdraw's gold reward popup; its button runs [onGo]. */
class RandomTxGoldDialog(context: Context, private val onGo: () -> Unit) : CenterPopupView(context) {
    /**
     * This reuses the reward dialog's layout.
     */
    override fun getImplLayoutId() = R.layout.dialog_walk_reward

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = "随机提现奖励"
        findViewById<TextView>(R.id.tv_content).text = "提现奖励金币待领取"
        val go = findViewById<TextView>(R.id.tv_confirm)
        go.text = "去领取"
        go.setOnClickListener {
            // Dismissed first, then onGo runs.
            dismiss()
            onGo()
        }
        // Closing does not call onGo.
        findViewById<android.view.View>(R.id.closeIv).setOnClickListener { dismiss() }
    }
}
