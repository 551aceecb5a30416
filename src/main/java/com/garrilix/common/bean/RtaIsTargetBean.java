package com.garrilix.common.bean;

/** The RTA target check's answer; its callers read nothing from it. */
public class RtaIsTargetBean {
}
