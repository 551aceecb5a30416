/*
 * Holds a nullable list of tool entries and a URL, with empty-list or empty-string defaults.
 */
package com.garrilix.common.bean.lswifi

data class ToolHealthCalculatorBean(
    var tool_list: List<ToolItem>? = listOf(),
    var html_url: String? = "",
) {
    data class ToolItem(
        var id: Int? = 0,
        var text1: String? = "",
        var text2: String? = "",
        var img: String? = "",
    )
}
