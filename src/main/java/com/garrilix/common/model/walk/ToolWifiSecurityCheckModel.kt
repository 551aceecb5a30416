/*
 * Holds a Gson-mapped response of a code, a message and result groups, where each group has a
 * title, button text and a list of named items with a status flag and status text.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

data class ToolWifiSecurityCheckModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: List<Result> = emptyList()
) {
    data class Result(
        @SerializedName("btn_text")
        var btnText: String = "",
        @SerializedName("list")
        var list: List<MyList> = emptyList(),
        @SerializedName("title")
        var title: String = ""
    ) {
        /**
         * The last three flags have no SerializedName, so Gson matches them by field name, and
         * they stay false when the JSON lacks them.
         */
        data class MyList(
            @SerializedName("name")
            var name: String = "",
            @SerializedName("status")
            var status: Boolean = false,
            @SerializedName("status_text")
            var statusText: String = "",
            //是否开始检测
            var isStartCheck: Boolean = false,
            //是否检测完，展示检测结果
            var isShowResult: Boolean = false,
            //是否是最后一条
            var isEnd: Boolean = false

        )
    }
}
