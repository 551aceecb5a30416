package com.garrilix.common.event

/** Posted when the ad for a position has finished. */
class AdPositionEvent(val position: Int)
