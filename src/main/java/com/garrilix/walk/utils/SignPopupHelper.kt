package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garrilix.common.event.CalendarRemindEvent
import org.greenrobot.eventbus.EventBus
import unnamed.SpHelper

/** The daily sign-in reminder: its setting, and the calendar permission it needs. */
class SignPopupHelper {

    /**
     * Turns the reminder on or off. Turning it on asks for the calendar permission under [requestCode]
     * when it is missing, and posts [CalendarRemindEvent] so the page grants the reminder's subsidy.
     */
    fun setRemind(requestCode: Int, activity: Activity, on: Boolean) {
        // The setting is saved before the permission is asked, so it stays on even if the
        // permission is refused.
        SpHelper.putBoolean(KEY_SIGN_REMIND, on)
        if (!on) return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            // Both read and write are requested, though the check looks at WRITE_CALENDAR alone.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), requestCode)
        }
        // The event is posted without waiting for the permission result.
        EventBus.getDefault().post(CalendarRemindEvent())
    }

    companion object {
        private const val KEY_SIGN_REMIND = "KEY_SIGN_REMIND"

        @JvmStatic
        fun isRemindOn(activity: Activity): Boolean = SpHelper.getBoolean(KEY_SIGN_REMIND, false)

        /** The reminder can still be offered: it is not on yet. */
        @JvmStatic
        fun canShow(activity: Activity): Boolean = !isRemindOn(activity)
    }
}
