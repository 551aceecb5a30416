/*
 * Binds each ToolHomeItemBean to one item_home row by writing its left_text and result_text into
 * the row's two text views.
 */
package com.weldeza.home.health.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ToolHomeItemBean
import com.weldeza.home.R
import com.weldeza.home.databinding.ItemHomeBinding

class ToolHomeAdapter : BaseQuickAdapter<ToolHomeItemBean, BaseDataBindingHolder<ItemHomeBinding>>(R.layout.item_home) {
    /**
     * The texts are set through the holder by view id, not through the binding.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemHomeBinding>, item: ToolHomeItemBean) {
        holder.dataBinding.apply {
            holder.setText(R.id.item_type_tv, item.left_text)
                .setText(R.id.item_result_tv, item.result_text)
        }
    }
}
