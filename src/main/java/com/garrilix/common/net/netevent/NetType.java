package com.garrilix.common.net.netevent;

/**
 * Network kinds used both as subscription filters and as the value dispatched to subscribers; AUTO
 * is only a filter.
 */
public enum  NetType {
    AUTO,       //自动
    WIFI,       //wifi
    CMNET,      //移动数据流量
    CMWAP,      //移动wap流量
    NONE        //无网络
}
