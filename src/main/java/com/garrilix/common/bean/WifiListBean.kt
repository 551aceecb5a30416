/*
 * Models a typed, titled section whose data list holds items of text fields plus a connected flag,
 * all defaulting to empty or false.
 */
package com.garrilix.common.bean

data class WifiListBean(
    var type: String? = "",
    var title: String? = "",
    var data: List<ItemBean> = emptyList()
) {
    data class ItemBean(
        var icon: String? = "",
        var name: String? = "",
        var status: String? = "",
        var ljcgl: String? = "",
        var time: String? = "",
        var isConnected: Boolean = false
    )
}
