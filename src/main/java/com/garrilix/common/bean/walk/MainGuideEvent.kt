package com.garrilix.common.bean.walk

/** Runs the main guide from step [position]; [name] says what asked for it. */
class MainGuideEvent(val position: Int, val name: String)
