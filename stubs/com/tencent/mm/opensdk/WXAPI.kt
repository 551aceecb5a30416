/*
 * Stand-in for the WeChat OpenSDK's login authorisation (com.tencent.mm.opensdk; it needs the WeChat
 * app): sendReq asks the user in a dialog, and on "允许" hands the request's handler the answer
 * WeChat would send back (a SendAuth.Resp with a fresh code and the request's state).
 */
package com.tencent.mm.opensdk

import android.app.AlertDialog
import android.content.Context
import java.util.UUID

class SendAuth {
    class Req {
        var scope: String? = null
        var state: String? = null
    }

    class Resp(val code: String, val state: String?)
}

fun interface IWXAPIEventHandler {
    fun onResp(resp: SendAuth.Resp)
}

class IWXAPI(private val context: Context) {
    fun sendReq(req: SendAuth.Req, handler: IWXAPIEventHandler): Boolean {
        AlertDialog.Builder(context)
            .setTitle("微信授权")
            .setMessage("允许本应用获取你的微信昵称和头像")
            .setPositiveButton("允许") { _, _ -> handler.onResp(SendAuth.Resp(UUID.randomUUID().toString(), req.state)) }
            .setNegativeButton("拒绝", null)
            .show()
        return true
    }
}

object WXAPIFactory {
    @JvmStatic
    fun createWXAPI(context: Context, appId: String?): IWXAPI = IWXAPI(context)
}
