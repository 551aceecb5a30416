package com.garrilix.common.bean.walk

/** Whether the home task list shows its title. */
class HomeShowListTitleEvent(val isShow: Boolean)
