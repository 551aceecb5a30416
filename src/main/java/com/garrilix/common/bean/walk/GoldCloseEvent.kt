package com.garrilix.common.bean.walk

/** A gold result dialog closed: [type] names the flow it came from, [result] whether gold was given. */
class GoldCloseEvent(val type: String, val result: Boolean)
