package com.garrilix.common.event

/** The home page of [type] became visible at [position]. */
class HomeVisibleEvent(val type: Int, val position: Int)
