package com.garrilix.common.utils

import android.content.Context
import android.telephony.TelephonyManager
import com.garrilix.common.app.AppContext

/** The app's version and the SIM's operator code. */
object AppVersionUtils {
    /** MCC+MNC of the SIM, such as "46000"; empty without a SIM. */
    @JvmStatic
    fun getSimOperator(context: Context?): String =
        (context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simOperator ?: ""

    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context = AppContext.instance): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
