package com.garrilix.walk.dialog

import android.content.DialogInterface
import android.widget.TextView
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import org.greenrobot.eventbus.EventBus

/**
 * The gold a claim brought, as the server counted it. Closing it refreshes the page at [getPosition]
 * and tells the page which flow ([source]) the gold came from.
 */
open class ShowGoldDialogFragment : RewardDialogFragment() {
    protected var gold = ""
    private var position = RefreshHomeEvent.POSITION_HOME_MAIN
    protected var source = ""

    @Suppress("UNUSED_PARAMETER")
    fun setData(gold: String, position: Int, isDouble: Boolean, source: String) {
        this.gold = gold
        this.position = position
        this.source = source
    }

    fun getPosition(): Int = position

    protected open fun title() = "恭喜获得"

    override fun bind(title: TextView, content: TextView, confirm: TextView, second: TextView) {
        title.text = title()
        // An empty gold shows "+金币".
        content.text = "+" + gold + "金币"
        confirm.text = "开心收下"
        confirm.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The refresh is posted before GoldCloseEvent, on every way of closing.
        EventBus.getDefault().post(RefreshHomeEvent(true, position))
        EventBus.getDefault().post(GoldCloseEvent(source, true))
    }

    companion object {
        @JvmStatic
        fun newInstance() = ShowGoldDialogFragment()
    }
}
