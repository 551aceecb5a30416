package com.garrilix.common.bean.walk;

/** A tool image row of the home list. */
public class HomeToolImageTask {
}
