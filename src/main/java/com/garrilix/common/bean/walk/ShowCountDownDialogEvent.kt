package com.garrilix.common.bean.walk

/** Shows the countdown dialog for [type] with [residueTime] left. */
class ShowCountDownDialogEvent(val isShow: Boolean, val residueTime: Long, val type: String)
