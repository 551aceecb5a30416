package com.garrilix.common.bean.walk;

/** A row of two tasks in the home list. */
public class NewHomeDoubleTask {
}
