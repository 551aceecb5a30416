package com.garrilix.common.bean.tx;

/** The WeChat binding's answer; its callers read nothing from it. */
public class WechatBean {
}
