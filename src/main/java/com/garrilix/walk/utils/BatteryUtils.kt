package com.garrilix.walk.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/** The battery as the last (sticky) ACTION_BATTERY_CHANGED broadcast describes it. */
object BatteryUtils {
    /**
     * A null receiver only reads the sticky broadcast; nothing is registered that would need
     * unregistering.
     */
    private fun batteryIntent(context: Context): Intent? =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /** Charge in percent. */
    fun getBatteryLevel(context: Context): Int {
        val intent = batteryIntent(context) ?: return 0
        // Integer division: level 45 on scale 200 gives 45 × 100 / 200 = 22.
        return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 /
            intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
    }

    /** The level charging runs to, in percent: a full battery. */
    fun getTargetLevel(context: Context): Int = 100

    /** Temperature in tenths of a degree Celsius. */
    fun getTemperature(context: Context): Int =
        batteryIntent(context)?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0

    fun isCharging(context: Context): Boolean {
        val status = batteryIntent(context)?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A full battery still on the charger counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }
}
