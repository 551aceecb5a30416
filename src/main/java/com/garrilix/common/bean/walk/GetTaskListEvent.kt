package com.garrilix.common.bean.walk

/** Asks for the home task list again. */
class GetTaskListEvent
