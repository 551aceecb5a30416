/*
 * Holds, with no setters, a reflected subscriber method, its parameter type and its annotated
 * NetType. findSubscribeMethods builds these, and dispatchNetChange reads them.
 */
package com.garrilix.common.net.netevent;

import java.lang.reflect.Method;

/**
 * 主要用来存储Activity中的方法对象
 */
public class SubscriberMethod {

    private Class<?> eventType;
    private NetType netType;
    private Method method;

    public SubscriberMethod(Class<?> eventType, NetType netType, Method method) {
        this.eventType = eventType;
        this.netType = netType;
        this.method = method;
    }

    /**
     * Returns the method's parameter type, not the NetType.
     */
    public Class<?> getType() {
        return eventType;
    }

    public NetType getNetType() {
        return netType;
    }

    public Method getMethod() {
        return method;
    }


}
