package com.garrilix.common.bean.walk

/** The guide overlay was touched at step [position]; the header replays it as a click. */
class GuideTouchEvent(val position: Int)
