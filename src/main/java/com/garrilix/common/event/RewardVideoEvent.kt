package com.garrilix.common.event

/** Posted when a reward video for a position has been watched. */
class RewardVideoEvent(val position: Int)
