package com.garrilix.common.bean.walk

/** A withdraw succeeded. */
class withDrawSuccessEvent
