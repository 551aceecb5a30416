package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

/**
 * The server's settings for the tools app's user page: the head image, the rows (each with an id
 * the page acts on, a title, a link and an icon) and the labels of the speed units.
 */
data class ToolWalkUserModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    /**
     * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson keeps these
     * defaults for missing keys. An explicit JSON null still writes null.
     */
    data class Result(
        @SerializedName("about_list")
        var aboutList: List<About> = emptyList(),
        @SerializedName("user_img")
        var userImg: String = "",
        @SerializedName("is_vivo")
        var isVivo: Boolean = false,
        @SerializedName("tap_list")
        var tapList: List<Tap> = emptyList(),
        @SerializedName("dan_wei")
        var danWei: DanWei = DanWei()
    ) {
        data class About(
            @SerializedName("id")
            var id: Int = 0,
            @SerializedName("text")
            var text: String = "",
            @SerializedName("url")
            var url: String = "",
            @SerializedName("img")
            var img: String = ""
        )

        /** The three speed-unit labels. */
        data class DanWei(
            @SerializedName("m1")
            var m1: String = "",
            @SerializedName("m2")
            var m2: String = "",
            @SerializedName("m3")
            var m3: String = ""
        )

        /**
         * Has no fields, so Gson drops each tap_list entry's contents; only the count remains.
         */
        class Tap
    }
}
