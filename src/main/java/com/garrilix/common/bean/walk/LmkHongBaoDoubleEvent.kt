package com.garrilix.common.bean.walk

/** Asks to double the zero-threshold red packet [did]. */
class LmkHongBaoDoubleEvent(val did: String?)
