package com.garrilix.common.bean

/**
 * Every property has a default, so an instance can be built with no arguments and an absent list
 * becomes empty.
 */
data class WifiConnectionBean(
    var list: List<ItemBean> = emptyList()
) {
    data class ItemBean(
        // Kind of component this item represents
        var type: String? = "",
        var data: Any? = null
    )
}
