/*
 * Fills each row of the user entry list with the entry's title and loads the entry's image into
 * the row's icon view.
 */
package com.garrilix.lswifi.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.lswifi.R
import unnamed.ImageLoader

class ToolUserAdapter : BaseQuickAdapter<ToolWalkUserModel.Result.About, BaseViewHolder>(R.layout.tool_item_user) {
    override fun convert(
        holder: BaseViewHolder,
        item: ToolWalkUserModel.Result.About
    ) {
        holder.setText(R.id.tvUserTitle,item.text)
        // The loader gets the adapter's context and the item's img value as given.
        ImageLoader.load(context,item.img,holder.getView(R.id.ivUserSetting))
    }
}
