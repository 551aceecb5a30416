package com.garrilix.common.bean.walk

/** The home red packet withdraw was clicked. */
class MoneyWithDrawEvent
