package com.garrilix.walk.utils

import java.util.Calendar

object TimeFormatUtils {
    /** Whether [time] (ms since the epoch) falls on today's date in the device's time zone. */
    fun isToday(time: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        // Year and day of year are compared together, since day of year alone repeats every year.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    /** A duration in ms as mm:ss, or HH:mm:ss from an hour up. */
    fun formatTime(millis: Int): String {
        // Sub-second remainders are dropped: 3725999 ms → 3725 s → "01:02:05".
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) "%02d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
    }
}
