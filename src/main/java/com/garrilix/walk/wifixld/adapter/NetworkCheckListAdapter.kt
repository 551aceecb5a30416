/*
 * Binds network-check rows: each item's describe text goes to the first text view, and its type
 * code picks the subtitle and icon, with only the codes "wlcs" and "aqjc" handled.
 */
package com.garrilix.walk.wifixld.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.CheckListBean
import com.garrilix.walk.R
import unnamed.ImageLoader

class NetworkCheckListAdapter : BaseQuickAdapter<CheckListBean.ItemBean, BaseViewHolder>(R.layout.item_network_check_list){
    override fun convert(holder: BaseViewHolder, item: CheckListBean.ItemBean) {
        // Both branches set the same describe text and differ only in the fixed subtitle and
        // mipmap icon.
        if("wlcs" == item.type){
            holder.setText(R.id.itemCheckTv1,item.describe)
            holder.setText(R.id.itemCheckTv2,"测试网络速度")
            ImageLoader.load(AppContext.instance,R.mipmap.icon_wifi_wlcs,holder.getView(R.id.itemCheckIv))
        }

        if("aqjc" == item.type){
            holder.setText(R.id.itemCheckTv1,item.describe)
            holder.setText(R.id.itemCheckTv2,"WiFi安全检查")
            ImageLoader.load(AppContext.instance,R.mipmap.icon_wifi_aqjc,holder.getView(R.id.itemCheckIv))
        }
    }

}
