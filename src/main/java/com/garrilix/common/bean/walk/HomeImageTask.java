package com.garrilix.common.bean.walk;

/** An image task row of the home list. */
public class HomeImageTask {
}
