package com.garrilix.common.bean.walk;

/** A single task row of the home list. */
public class NewHomeSingleTask {
}
