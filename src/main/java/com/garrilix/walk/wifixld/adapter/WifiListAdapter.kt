/*
 * Binds Wi-Fi rows in a connected or a not-connected style. Only the first three adapter positions
 * show the connect button. Clicks on the button and on the more icon go to the adapter's
 * child-click listener.
 */
package com.garrilix.walk.wifixld.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.WifiListBean
import com.garrilix.walk.R
import unnamed.ImageLoader

class WifiListAdapter : BaseQuickAdapter<WifiListBean.ItemBean, BaseViewHolder>(R.layout.item_wifi_list){

    init {
        // The host's child-click listener receives clicks only for ids registered here.
        addChildClickViewIds(R.id.wifiItemBtn,R.id.wifiItemMoreIv)
    }

    override fun convert(holder: BaseViewHolder, item: WifiListBean.ItemBean) {
        holder.setText(R.id.wifiItemNameTv, item.name)

        if(item.isConnected){
            holder.setText(R.id.wifiItemHintTv, "")
            holder.setText(R.id.wifiItemBtnTv,"已连接")
            holder.setImageResource(R.id.wifiItemIv,R.mipmap.icon_home_icon_wf1)
            holder.setImageResource(R.id.wifiItemBtnIv,R.mipmap.icon_wifi_gou)
        }else{
            holder.setText(R.id.wifiItemHintTv,"连接成功率${item.ljcgl}")
            // A null icon is passed to the loader as an empty string.
            ImageLoader.load(AppContext.instance,item.icon ?: "",holder.getView(R.id.wifiItemIv))
            holder.setText(R.id.wifiItemBtnTv,"免费连接")
            holder.setImageResource(R.id.wifiItemBtnIv,R.mipmap.icon_wifi_tip_mflj)
        }

        // Positions 0, 1 and 2 show the button; later rows, and NO_POSITION (-1), keep its space
        // but hide it.
        if(holder.absoluteAdapterPosition in 0..2){
            holder.setVisible(R.id.wifiItemBtn,true)
        }else{
            holder.setVisible(R.id.wifiItemBtn,false)
        }
    }

}
