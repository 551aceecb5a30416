/*
 * Binds security-check rows: the title, and status text coloured green or red by the status flag.
 * Three flags show or hide the end view, the spinning icon and the result text. Every bind
 * restarts an endless 500 ms rotation on the icon through startRotation. The animator is kept in
 * the view's tag, so a recycled view has its old spin cancelled before a new one starts.
 */
package com.garrilix.walk.wifixld.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolWifiSecurityCheckModel
import com.garrilix.walk.R

class ToolWifiSecurityCheckAdapter :BaseQuickAdapter<ToolWifiSecurityCheckModel.Result.MyList, BaseViewHolder>(R.layout.tool_item_wifi_security){

    /**
     * The animator repeats forever; a view keeps one, so the one an earlier bind started is
     * cancelled first.
     */
    private fun startRotation(view: View) {
        (view.getTag(R.id.ivWifi) as? ObjectAnimator)?.cancel()
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        // The tag is keyed by R.id.ivWifi, which is the key the cancel above reads on the next
        // bind of this view.
        view.setTag(R.id.ivWifi, animator)
        animator.duration = 500
        animator.repeatCount = ObjectAnimator.INFINITE // 一直旋转
        animator.start()
    }
    override fun convert(holder: BaseViewHolder, item: ToolWifiSecurityCheckModel.Result.MyList) {
        holder.setText(R.id.tvTitle, item.name)
        holder.setText(R.id.tvContent, item.statusText)
        // A true status gives green text and a false one gives red.
        if (item.status) {
            holder.setTextColor(R.id.tvContent, Color.parseColor("#FF3FC460"))
        } else {
            holder.setTextColor(R.id.tvContent, Color.parseColor("#FFFF322A"))
        }

        // An isEnd item removes vEnd from the layout, while the two setVisible calls below keep
        // the space of the hidden views.
        holder.setGone(R.id.vEnd, item.isEnd)
        holder.setVisible(R.id.ivWifi, item.isStartCheck)
        holder.setVisible(R.id.tvContent, item.isShowResult)
        // The rotation starts even when isStartCheck has hidden the icon.
        startRotation(holder.getView(R.id.ivWifi))
    }

}
