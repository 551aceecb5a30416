package com.garrilix.common.bean.walk;

/** An ATM withdraw task row of the home list. */
public class ATMTaskInfo {
}
