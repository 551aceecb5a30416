package com.garrilix.walk.dialog

import android.widget.TextView

/** The rules of the online reward. */
class HelpDialogFragment : RewardDialogFragment() {
    override fun bind(title: TextView, content: TextView, confirm: TextView, second: TextView) {
        title.text = "上网奖励说明"
        // This is 14sp, smaller than the layout's size, to fit the longer rule text.
        content.textSize = 14f
        content.text = "连接网络即可累计上网奖励，累计满后点击领取，金币实时到账；每日领取次数有限，次日重置。"
        confirm.text = "我知道了"
        confirm.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun newInstance() = HelpDialogFragment()
    }
}
