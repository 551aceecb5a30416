package com.garrilix.common.network

import com.garrilix.common.bean.WifiConnectionBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.SpHelper
import java.io.IOException

/**
 * Asks the server for the Wi-Fi page's data (operation wifi/connection) and hands the envelope's
 * result to the callback, on the HTTP client's thread.
 */
class WifiRequestHelper {

    interface RequestCallback<T> {
        fun onSuccess(bean: T?, code: Int, message: String?)
        fun onRequestFailed(success: Boolean, code: Int, message: String?)
    }

    fun request(token: String, callback: RequestCallback<WifiConnectionBean>) {
        val body = FormBody.Builder().add("token", token).build()
        val url = SpHelper.getString(NetworkRequest2.KEY_BASE_URL).trimEnd('/') + "/wifi/connection"
        val call = try {
            client.newCall(Request.Builder().url(url).post(body).build())
        } catch (e: IllegalArgumentException) {
            callback.onRequestFailed(false, -1, e.message)
            return
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onRequestFailed(false, -1, e.message)

            override fun onResponse(call: Call, response: Response) {
                val envelope = response.use {
                    if (!it.isSuccessful) return callback.onRequestFailed(false, it.code, it.message)
                    runCatching { gson.fromJson(it.body!!.charStream(), JsonObject::class.java) }.getOrNull()
                } ?: return callback.onRequestFailed(false, -1, "bad answer")
                val code = envelope["code"]?.asInt ?: -1
                val msg = envelope["msg"]?.takeUnless { it.isJsonNull }?.asString
                if (code != 200) return callback.onRequestFailed(false, code, msg)
                callback.onSuccess(gson.fromJson(envelope["result"], WifiConnectionBean::class.java), code, msg)
            }
        })
    }

    private companion object {
        val client = OkHttpClient()
        val gson = Gson()
    }
}
