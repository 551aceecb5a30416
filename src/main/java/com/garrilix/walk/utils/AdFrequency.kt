package com.garrilix.walk.utils

import android.text.format.DateUtils
import unnamed.SpHelper

/** How often an ad under a key may show: once a day, counted from the time it last showed. */
object AdFrequency {
    /** Whether the ad under [key] has not shown today. */
    @JvmStatic
    fun isAllowed(key: String): Boolean = !DateUtils.isToday(SpHelper.getLong(key, 0L))

    /** Records that the ad under [key] showed at [time]; 0 clears the record. */
    @JvmStatic
    @JvmOverloads
    fun save(key: String, time: Long = System.currentTimeMillis()) = SpHelper.putLong(key, time)
}
