package com.garrilix.common.bean.walk

/** Posted on EventBus by BatteryChangingReceiver: the kind of change and the broadcast's battery status extra. */
data class BatteryChangeEvent(val isChange: Boolean, val type: Int, val status: Int)
