package com.garrilix.common.event

/** Asks the running guide to go on to its next step. */
class GuideRefreshEvent(val isRefresh: Boolean)
