package com.garrilix.common.bean.walk

/** The user's gold changed (the stored value is the new one). */
class GoldUpdateEvent
