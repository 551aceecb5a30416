package com.garrilix.common.bean.walk;

/** A single image row of the home list. */
public class HomeSingleImageTask {
}
