/*
 * Turns ConnectivityManager callbacks into dispatches to NetEventManager. A validated Wi-Fi
 * network dispatches WIFI, and a validated cellular network dispatches CMNET. onLost dispatches
 * NONE unless onLosing set the losing flag first. Two counters keep repeated capability updates
 * for the same transport from dispatching again, and onAvailable resets both counters and the
 * flag. The losing flag is written both on the callback thread and on a pool thread, so it is
 * volatile.
 */
package com.garrilix.common.net.netevent;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.RequiresApi;

import unnamed.ThreadPoolManager;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Only the update that moves a counter from 0 to 1 dispatches. For example, three Wi-Fi
     * updates in a row give counts 1, 2 and 3 and a single WIFI dispatch. Switching transport
     * zeroes the other counter, so a Wi-Fi, cellular, Wi-Fi sequence dispatches each time.
     */
    private int cellularChangeCount;
    private int wifiChangeCount;

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        losing = false;
        cellularChangeCount = 0;
        wifiChangeCount = 0;
        Log.e("net", "网络已连接");
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        //延迟500毫秒后重置losing标记
        // Only a flag already set is reset, so an onLosing that comes after this change stays.
        if (losing) ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The sleep runs on a pool thread, so the system callback thread is not blocked.
                SystemClock.sleep(500);
                losing = false;
            }
        });
        // Networks without the validated capability are ignored here. So is a validated network
        // that has neither transport, and neither counter changes.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            //wifi网络
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                wifiChangeCount++;
                cellularChangeCount = 0;
                if (wifiChangeCount == 1) {
                    Log.e("net", "网络发生变更--TRANSPORT_WIFI");
                    NetEventManager.getInstance().dispatchNetChange(NetType.WIFI);
                }
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                //移动网络
                cellularChangeCount++;
                wifiChangeCount = 0;
                if (cellularChangeCount == 1) {
                    Log.e("net", "网络发生变更--TRANSPORT_CELLULAR");
                    NetEventManager.getInstance().dispatchNetChange(NetType.CMNET);
                }
            }
        }
    }

    private volatile boolean losing;

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        losing = true;
    }


    @Override
    public void onLost(Network network) {
        super.onLost(network);
        Log.e("net", "onLost>>>>>>>>>>>>>>\uff1a" + losing);
        // When onLosing came first, this loss only clears the flag and sends no NONE. The flag is
        // cleared so that the next loss is reported.
        if (!losing) {
            Log.e("net", "网络已断开1111111111");
            NetEventManager.getInstance().dispatchNetChange(NetType.NONE);
        } else {
            losing = false;
        }
    }
}
