package com.garrilix.walk.dialog

import android.widget.TextView
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.network.NetworkRequest2
import unnamed.ResultObserver

/** The gold of a watched home reward video: asked of the server when the dialog opens, then shown. */
class GoldDialogFragment : ShowGoldDialogFragment() {
    private var type: String? = null
    private var taskId: String? = null
    private var pkgName: String? = null

    @Suppress("UNUSED_PARAMETER")
    fun setData(type: String?, rewardSource: String?, adPosition: Int, taskId: String?, pkgName: String?, position: Int, source: String) {
        this.type = type
        this.taskId = taskId
        this.pkgName = pkgName
        // Gold starts empty until the server answers. rewardSource and adPosition are not kept.
        setData("", position, false, source)
    }

    override fun bind(title: TextView, content: TextView, confirm: TextView, second: TextView) {
        super.bind(title, content, confirm, second)
        // Replaces the parent's "+金币" while the request runs.
        content.text = "..."
        // The claim is requested each time the view is bound.
        NetworkRequest2.getInstance(getAppViewModel()).claimAdReward(type, taskId, pkgName, ResultObserver({ bean ->
            if (bean != null) {
                // Kept as the server gave it, for the parent's later use.
                gold = bean.gold.toString()
                content.text = "+" + gold + "金币"
            } else {
                // A null result with no error is shown as the day's reward being used up.
                content.text = "今日奖励已领完"
            }
        }, { content.text = it.errMsg }))
    }

    companion object {
        @JvmStatic
        fun newInstance() = GoldDialogFragment()
    }
}
