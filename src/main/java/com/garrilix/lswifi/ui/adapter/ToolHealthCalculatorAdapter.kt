/*
 * Binds each calculator tool item to its row purely through data binding: the item is handed to
 * the layout's variable and the bindings run at once.
 */
package com.garrilix.lswifi.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.lswifi.ToolHealthCalculatorBean
import com.garrilix.lswifi.R
import com.garrilix.lswifi.databinding.ItemToolHealthCalculatorBinding

class ToolHealthCalculatorAdapter :
    BaseQuickAdapter<ToolHealthCalculatorBean.ToolItem, BaseDataBindingHolder<ItemToolHealthCalculatorBinding>>(
        R.layout.item_tool_health_calculator
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemToolHealthCalculatorBinding>,
        item: ToolHealthCalculatorBean.ToolItem
    ) {
        val bind = holder.dataBinding
        bind?.setToolItem(item)
        // Running pending bindings now fills the row during this bind pass instead of on a later
        // frame.
        bind?.executePendingBindings()
    }
}
