package com.garrilix.common.bean.walk

/** Whether the home list's top corners are rounded (no app cards above it). */
class HomeListCornersEvent(val isRound: Boolean)
