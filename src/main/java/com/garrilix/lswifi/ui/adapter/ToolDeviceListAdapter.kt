/*
 * Binds each device to a list row. The row's icon is chosen from the device's numeric type, its
 * name and IP fill two text views, and the divider is hidden only under the final row. With no
 * data binding on the holder, the row is left as it was.
 */
package com.garrilix.lswifi.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.lswifi.R
import com.garrilix.lswifi.databinding.ItemToolDeviceListBinding
import com.garrilix.lswifi.device.DeviceInfo
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class ToolDeviceListAdapter :
    BaseQuickAdapter<DeviceInfo, BaseDataBindingHolder<ItemToolDeviceListBinding>>(R.layout.item_tool_device_list) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemToolDeviceListBinding>,
        item: DeviceInfo
    ) {
        val bind = holder.dataBinding
        bind?.apply {
            // Types 1, 2 and 3 each have their own icon; type 4 reuses the phone icon of type 2,
            // and any other value, such as 0, gets the generic icon.
            when (item.type) {
                1 -> {
                    //路由器
                    ivIcon.setImageResource(R.mipmap.shebei_icon_lyq)
                }

                2 -> {
                    //手机
                    ivIcon.setImageResource(R.mipmap.shebei_icon_phone)

                }

                3 -> {
                    //电脑
                    ivIcon.setImageResource(R.mipmap.shebei_icon_pc)

                }

                4 -> {
                    ivIcon.setImageResource(R.mipmap.shebei_icon_phone)
                }

                else -> {
                    ivIcon.setImageResource(R.mipmap.shebei_icon_tongyong)
                }

            }

            tvName.text = item.name
            tvIp.text = item.ip
            // Both branches set the divider because holders are recycled. In a list of 5, only
            // position 4 hides it, and a row that was last gets its divider back once items follow
            // it.
            if (holder.absoluteAdapterPosition == data.lastIndex) {
                baseline.invisible()
            } else {
                baseline.visible()
            }
        }
    }
}
