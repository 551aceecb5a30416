package com.garrilix.common.utils

import android.content.Context
import android.telephony.TelephonyManager
import com.garrilix.common.app.AppContext
import com.garrilix.common.net.netevent.NetType
import com.garrilix.walk.utils.NetworkUtils

/** The current connection as a NetType, and the mobile network's name. */
object NetTypeUtils {
    @JvmStatic
    fun getNetType(): NetType = when {
        NetworkUtils.isWifiConnected() -> NetType.WIFI
        NetworkUtils.isMobileData() -> NetType.CMNET
        else -> NetType.NONE
    }

    /** The mobile operator's name, empty when there is none. */
    @JvmStatic
    fun getMobileName(): String =
        (AppContext.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName ?: ""
}
