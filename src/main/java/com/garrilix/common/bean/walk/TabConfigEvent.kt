package com.garrilix.common.bean.walk

/** Asks for the tab configuration again. */
class TabConfigEvent
