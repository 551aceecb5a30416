package com.garrilix.common.event

/** The single task guide ended: the video task may show. */
class SingleTaskVideoEvent(val isShow: Boolean)
