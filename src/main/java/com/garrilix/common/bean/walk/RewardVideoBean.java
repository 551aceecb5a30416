package com.garrilix.common.bean.walk;

/** A reward video task's answer; its callers read nothing from it. */
public class RewardVideoBean {
}
