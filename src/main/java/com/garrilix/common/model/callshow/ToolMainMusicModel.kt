/*
 * Holds a Gson-parsed response: an integer code and message wrapping a Result with two lists of
 * identically shaped entries. Every constructor parameter has a default, so JSON keys that are
 * missing leave empty strings, zero or empty lists.
 */
package com.garrilix.common.model.callshow

import com.google.gson.annotations.SerializedName

data class ToolMainMusicModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    /**
     * Both lists default to empty, so they can be iterated without null checks when their keys are
     * absent.
     */
    data class Result(
        @SerializedName("jing_xuan_list")
        var jingXuanList: List<JingXuan> = listOf(),
        @SerializedName("lunbo")
        var lunbo: List<Lunbo> = listOf()
    ) {

        data class JingXuan(
            @SerializedName("img")
            var img: String = "",
            @SerializedName("tap")
            var tap: String = "",
            @SerializedName("targetid")
            var targetid: String = "",
            @SerializedName("text")
            var text: String = "",
            @SerializedName("type")
            var type: Int = 0
        )

        /**
         * Has the same fields and JSON names as JingXuan but is a separate type.
         */
        data class Lunbo(
            @SerializedName("img")
            var img: String = "",
            @SerializedName("tap")
            var tap: String = "",
            @SerializedName("targetid")
            var targetid: String = "",
            @SerializedName("text")
            var text: String = "",
            @SerializedName("type")
            var type: Int = 0
        )
    }
}
