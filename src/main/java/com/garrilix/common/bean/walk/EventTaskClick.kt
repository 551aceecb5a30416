package com.garrilix.common.bean.walk

/** A home task button was clicked; [type] names the button. */
class EventTaskClick(val type: String)
