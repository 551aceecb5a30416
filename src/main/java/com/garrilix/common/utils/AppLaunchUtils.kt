package com.garrilix.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an app's page in the device's app store, else its download link. */
object AppLaunchUtils {
    @JvmStatic
    fun openAppStore(context: Context, packageName: String, downloadLink: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            if (downloadLink.isNotEmpty()) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink)))
        }
    }
}
