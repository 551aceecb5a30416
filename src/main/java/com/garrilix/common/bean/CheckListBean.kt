/*
 * Holds a typed list of items, each carrying a type and two title and description pairs.
 */
package com.garrilix.common.bean

data class CheckListBean(
  var type:String? = "",var data:List<ItemBean> = emptyList(),
){
    data class ItemBean(
        var type:String? = "",var title:String? = "",var describe:String? = "",var title_second:String? = "",var describe_second:String? = ""
    )
}
