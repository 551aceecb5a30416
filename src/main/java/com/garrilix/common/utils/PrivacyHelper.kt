package com.garrilix.common.utils

import unnamed.SpHelper

/** Named switches (off until set), such as the ad placements the user allows. */
object PrivacyHelper {
    @JvmStatic
    fun isOpen(key: String): Boolean = SpHelper.getBoolean(key, false)
}
