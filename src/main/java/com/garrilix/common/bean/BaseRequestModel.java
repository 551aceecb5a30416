package com.garrilix.common.bean;

/** A configuration request's answer; its callers read nothing from it. */
public class BaseRequestModel {
}
