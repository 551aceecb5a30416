package com.garrilix.common.event

/** The network delay a speed test measured, in milliseconds. */
class DelayEvent(val delay: Int)
