/*
 * Renders each step of a Wi-Fi security check. It shows the step's name and result text, with one
 * colour when status is true and another otherwise. Flags hide the connector after the last step,
 * show the icon while the check runs and show the result once ready. Every bind restarts an
 * endless spin on the icon, and the animator is kept in the view's own tag.
 */
package com.garrilix.lswifi.ui.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolWifiSecurityCheckModel
import com.garrilix.walk.R

class ToolWifiSecurityCheckAdapter : BaseQuickAdapter<ToolWifiSecurityCheckModel.Result.MyList, BaseViewHolder>(R.layout.tool_item_wifi_security) {
    private fun rotateView(view: View) {
        // A view keeps one animator: the one an earlier bind started is cancelled first.
        (view.getTag(R.id.ivWifi) as? ObjectAnimator)?.cancel()
        // A full 0 to 360 degree turn lets each 500 ms repeat join the previous one without a
        // jump.
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        view.setTag(R.id.ivWifi, animator)
        animator.duration = 500 // 设置动画时长
        animator.repeatCount = ObjectAnimator.INFINITE // 设置动画重复次数为无限循环
        animator.start()
    }



    override fun convert(
        holder: BaseViewHolder,
        item: ToolWifiSecurityCheckModel.Result.MyList
    ) {
        holder.setText(R.id.tvTitle,item.name)
        holder.setText(R.id.tvContent,item.statusText)
        if (item.status){
            holder.setTextColor(R.id.tvContent,Color.parseColor("#FF3FC460"))
        }else{
            holder.setTextColor(R.id.tvContent,Color.parseColor("#FFFF322A"))
        }
        // setGone removes the connector when isEnd is true; setVisible shows each view only when
        // its flag is true.
        holder.setGone(R.id.vEnd,item.isEnd)
        holder.setVisible(R.id.ivWifi,item.isStartCheck)
        holder.setVisible(R.id.tvContent,item.isShowResult)
        // The spin starts even when the icon was just hidden.
        rotateView(holder.getView(R.id.ivWifi))

    }
}
