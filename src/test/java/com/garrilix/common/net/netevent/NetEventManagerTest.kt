package com.garrilix.common.net.netevent

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetEventManagerTest {
    /**
     * Subscribes to WIFI only. The dispatch test shows that such a subscriber also hears NONE but
     * not CMNET.
     */
    class WifiWatcher {
        val heard = mutableListOf<NetType>()

        @NetSubscribe(netType = NetType.WIFI)
        fun onNet(type: NetType) {
            heard += type
        }
    }

    class BadWatcher {
        /**
         * This method returns a value, so registering an instance must throw a RuntimeException.
         */
        @NetSubscribe
        fun onNet(type: NetType): Int = 0
    }

    private val watcher = WifiWatcher()

    /**
     * The manager is a shared instance, so each test's watcher is taken off it here. The dispatch
     * test has already unregistered its watcher, so a second unregister must be harmless.
     */
    @After
    fun tearDown() = NetEventManager.getInstance().unregister(watcher)

    /**
     * Validated Wi-Fi capabilities, built fresh for each callback.
     */
    private fun capabilities(transport: Int) = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(transport)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    @Test
    fun theAppsNetworkListenerTellsSubscribersOfWifiOnceAndOfItsLoss() {
        NetEventManager.getInstance().register(watcher)
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // The app must have exactly one network callback registered, or single() throws.
        val callback = shadowOf(manager).networkCallbacks.single()
        val network = manager.activeNetwork!!

        callback.onAvailable(network)
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI))
        // The same capabilities arriving twice must still be reported only once.
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI))
        // Losing the network is reported as NONE.
        callback.onLost(network)

        assertEquals(listOf(NetType.WIFI, NetType.NONE), watcher.heard)
    }

    @Test
    fun aWifiSubscriberHearsWifiAndNoneButNotMobile() {
        NetEventManager.getInstance().register(watcher)
        NetEventManager.getInstance().dispatchNetChange(NetType.CMNET)
        NetEventManager.getInstance().dispatchNetChange(NetType.WIFI)
        NetEventManager.getInstance().dispatchNetChange(NetType.NONE)
        NetEventManager.getInstance().unregister(watcher)
        NetEventManager.getInstance().dispatchNetChange(NetType.WIFI)
        assertEquals(listOf(NetType.WIFI, NetType.NONE), watcher.heard)
    }

    @Test(expected = RuntimeException::class)
    fun aSubscriberMethodThatReturnsAValueIsRefused() {
        NetEventManager.getInstance().register(BadWatcher())
    }
}
