package com.garrilix.common.utils

import android.content.Intent
import android.content.pm.PackageManager
import com.garrilix.common.app.AppContext

/** Installed apps: whether one is there, and opening it. */
object AppInstallUtils {
    @JvmStatic
    fun isInstalled(packageName: String): Boolean = try {
        AppContext.instance.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Opens the app; [appId] is the promoted app's id, carried along for the app that is opened. */
    @JvmStatic
    fun launchApp(packageName: String, appId: Int) {
        val intent = AppContext.instance.packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("yd_app_id", appId)
        AppContext.instance.startActivity(intent)
    }
}
