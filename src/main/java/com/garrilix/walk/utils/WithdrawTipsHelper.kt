package com.garrilix.walk.utils

import android.app.Activity
import android.app.AlertDialog

/** Tells the user about a withdraw (a risk notice or a failure) in a dialog they close. */
object WithdrawTipsHelper {
    @JvmStatic
    fun showTips(activity: Activity, tips: String) {
        // Showing a dialog on a finishing or destroyed activity throws BadTokenException, so the
        // tip is skipped.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setTitle("温馨提示")
            .setMessage(tips)
            .setPositiveButton("我知道了", null)
            .show()
    }
}
