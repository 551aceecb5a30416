package com.garrilix.common.bean.walk;

/** A lottery row of the home list. */
public class HomeLotteryTask {
}
