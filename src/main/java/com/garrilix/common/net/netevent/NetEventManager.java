/*
 * Keeps one shared registry that maps each registered object to its methods marked with
 * NetSubscribe, and calls those methods when a network change is dispatched. register finds the
 * annotated methods by reflection once per object and caches the list, and unregister drops that
 * entry. registerNetworkListener hooks into the system connectivity service: a
 * NetworkStateCallback on API 21 and above, or a broadcast receiver on older versions.
 * NetworkStateCallback then calls dispatchNetChange, which filters each cached method by its
 * parameter type and its annotated NetType. The plain HashMap is shared by registration and
 * dispatch.
 */
package com.garrilix.common.net.netevent;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import com.garrilix.common.app.AppContext;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.NetworkReceiver;

public class NetEventManager {

    //subscriberMap用来存放注册目标方法集合
    //key:  注册对象，一般为Activity
    //value：Activity中所有使用了NetSubscribe注解标注了的方法集合
    private Map<Object, List<SubscriberMethod>> subscriberMap;
    private NetworkReceiver networkReceiver;

    private NetEventManager() {
        subscriberMap = new HashMap<>();
    }

    private volatile static NetEventManager instance;

    /**
     * This is double-checked locking. Because instance is volatile, a thread that passes the outer
     * null check sees a fully built manager.
     */
    public static NetEventManager getInstance() {
        if (instance == null) {
            synchronized (NetEventManager.class) {
                if (instance == null) {
                    instance = new NetEventManager();
                }
            }
        }
        return instance;
    }

    /**
     * getDeclaredMethods covers methods of any access declared on the object's own class, but not
     * inherited ones. One annotated method with a non-void return, or a parameter count other than
     * one, throws a RuntimeException and aborts register before anything is cached.
     */
    private List<SubscriberMethod> findSubscribeMethods(Object register) {
        List<SubscriberMethod> subscriberMethodList = new ArrayList<>();
        Class<?> activityClass = register.getClass();
        //获得Activity中的所有方法
        Method[] methods = activityClass.getDeclaredMethods();

        //遍历methods
        for (Method method : methods) {
            NetSubscribe netSubscribe = method.getAnnotation(NetSubscribe.class);
            if (netSubscribe == null) {
                continue;
            }
            //判断函数的返回值
            String returnType = method.getGenericReturnType().toString();
            // For a void method the generic return type prints as "void". Any other return type
            // fails this check.
            if (!"void".equalsIgnoreCase(returnType)) {
                throw new RuntimeException("返回值类型不正确");
            }
            //判断函数参数
            Class<?>[] parameterTypes = method.getParameterTypes();
            if (parameterTypes.length != 1) {
                throw new RuntimeException("方法只能有一个参数");
            }
            //参数类型
            Class<?> parameterType = parameterTypes[0];
            NetType netType = netSubscribe.netType();
            subscriberMethodList.add(new SubscriberMethod(parameterType, netType, method));
        }
        return subscriberMethodList;
    }

    /**
     * Exceptions from invoke are printed and swallowed, including one thrown inside the
     * subscriber, which arrives wrapped in InvocationTargetException. A failing subscriber
     * therefore does not stop delivery to the rest.
     */
    private void invokeMethod(SubscriberMethod subscriberMethod, Object register, NetType netType) {
        Method method = subscriberMethod.getMethod();
        try {
            method.invoke(register, netType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void register(Object register) {
        // Registering the same object again is a no-op, because the cached list is reused and the
        // methods are not scanned a second time.
        List<SubscriberMethod> subscriberMethods = subscriberMap.get(register);
        if (null == subscriberMethods) {
            subscriberMethods = findSubscribeMethods(register);
            //存入map中
            subscriberMap.put(register, subscriberMethods);
        }
    }

    /**
     * 取消注册
     *
     * @param register 注册对象
     */
    public void unregister(Object register) {
        // Removing a key that is not present changes nothing. The log line calls
        // register.getClass(), so a null argument throws NullPointerException.
        if (!subscriberMap.isEmpty()) {
            subscriberMap.remove(register);
        }
        Log.e("net", "取消注册成功:" + register.getClass().getName());
    }

    /**
     * 注册网络检测
     */
    public void registerNetworkListener() {
        // Each call registers a new callback that listens to every network. No reference to the
        // callback or the receiver is released anywhere in this file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NetworkStateCallback networkCallback = new NetworkStateCallback();
            NetworkRequest request = new NetworkRequest.Builder().build();
            ConnectivityManager manager = (ConnectivityManager) AppContext.instance
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                manager.registerNetworkCallback(request, networkCallback);
            }
        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            networkReceiver = new NetworkReceiver();
            AppContext.instance.registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * An AUTO subscriber receives every change. WIFI, CMNET and CMWAP subscribers receive only
     * their own type plus NONE, and no case handles a NONE annotation. For example, dispatching
     * CMNET reaches AUTO and CMNET methods but not WIFI ones, while dispatching NONE reaches all
     * three.
     */
    public void dispatchNetChange(NetType netType) {
        for (Object register : subscriberMap.keySet()) {
            List<SubscriberMethod> subscriberMethods = subscriberMap.get(register);
            if (null == subscriberMethods) {
                continue;
            }
            for (SubscriberMethod subscriberMethod : subscriberMethods) {
                // A NetType constant without a body has NetType as its runtime class, so a method
                // declared with a NetType parameter matches.
                if (subscriberMethod.getType().isAssignableFrom(netType.getClass())) { //参数匹配
                    switch (subscriberMethod.getNetType()) {
                        case AUTO:
                            invokeMethod(subscriberMethod, register, netType);
                            break;
                        case WIFI:
                            if (netType == NetType.WIFI || netType == NetType.NONE) {
                                invokeMethod(subscriberMethod, register, netType);
                            }
                            break;
                        case CMNET:
                            if (netType == NetType.CMNET || netType == NetType.NONE) {
                                invokeMethod(subscriberMethod, register, netType);
                            }
                            break;
                        case CMWAP:
                            if (netType == NetType.CMWAP || netType == NetType.NONE) {
                                invokeMethod(subscriberMethod, register, netType);
                            }
                            break;
                    }
                }
            }
        }
    }
}
