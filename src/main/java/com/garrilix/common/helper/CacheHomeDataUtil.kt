package com.garrilix.common.helper

import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.google.gson.Gson
import unnamed.SpHelper

/** The last home user info the server gave, kept in the settings store (marked as cache when read back). */
object CacheHomeDataUtil {
    private const val KEY_HOME_USER_INFO = "KEY_HOME_USER_INFO"

    @JvmStatic
    fun saveUserInfo(info: NewHomeMainUserInfo) = SpHelper.putString(KEY_HOME_USER_INFO, Gson().toJson(info))

    @JvmStatic
    fun getUserInfo(): NewHomeMainUserInfo? {
        val json = SpHelper.getString(KEY_HOME_USER_INFO, "")
        // With nothing saved, this returns null before any parsing.
        if (json.isEmpty()) return null
        // Gson may return null for blank JSON. The flag marks data shown before the server
        // answers.
        return Gson().fromJson(json, NewHomeMainUserInfo::class.java)?.apply { isCache = true }
    }
}
