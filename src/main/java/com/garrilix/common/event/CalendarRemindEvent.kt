package com.garrilix.common.event

/** The sign-in calendar reminder was set. */
class CalendarRemindEvent
