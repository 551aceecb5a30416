package com.garrilix.lswifi.device

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address

/** The active network's gateway. */
object NetworkUtils2 {
    /** The IPv4 gateway of the active network's default route, empty when it has none. */
    @JvmStatic
    fun getGatewayIp(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val routes = manager.getLinkProperties(manager.activeNetwork)?.routes ?: return ""
        return routes.firstOrNull { it.destination.prefixLength == 0 && it.gateway is Inet4Address }
            ?.gateway?.hostAddress ?: ""
    }
}
