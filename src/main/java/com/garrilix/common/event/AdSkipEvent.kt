package com.garrilix.common.event

/** Posted when an ad for a position was skipped. */
class AdSkipEvent(val code: Int)
