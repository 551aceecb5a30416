package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData

/** App-wide state that screens observe. */
object AppKT {
    /** The battery as BatteryChangingReceiver last heard it. */
    val batteryState = BatteryState()
}

/** The battery's last status code and whether it is charging, as live data. */
class BatteryState {
    /**
     * These hold no value until the receiver posts one, so observers hear nothing before the first
     * broadcast.
     */
    private val statusLive = MutableLiveData<Int>()
    private val chargingLive = MutableLiveData<Boolean>()

    fun getStatusLive(): MutableLiveData<Int> = statusLive

    fun getChargingLive(): MutableLiveData<Boolean> = chargingLive
}
