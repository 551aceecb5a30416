package com.weldeza.home.health.fragment

import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.TelephonyManager
import backend.Backend
import com.garrilix.common.event.DelayEvent
import com.garrilix.common.net.netevent.NetEventManager
import com.garrilix.common.net.netevent.NetType
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.lswifi.ui.fragment.ToolWIfiSecurityCheckFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.weldeza.home.R
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
class ToolMainFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server. Its base URL is
     * stored before any screen is built and sends a request.
     */
    private val backend = Backend.start().also { SpHelper.putString(NetworkRequest2.KEY_BASE_URL, it.baseUrl) }
    private val app = RuntimeEnvironment.getApplication()
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)!!

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls for up to 5 s, running the main looper between checks so results posted from worker
     * threads get applied. The final assert fails the test if time ran out.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * The subtype only matters for mobile data, where it picks the generation shown (for example
     * NR gives 5G).
     */
    private fun connect(type: Int, subtype: Int = 0) = shadowOf(connectivity).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED))

    private fun wifi(ssid: String) {
        connect(ConnectivityManager.TYPE_WIFI)
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, LinkProperties().apply { addLinkAddress(LinkAddress("127.0.0.5/24")) })
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
    }

    private fun mobile(operator: String, subtype: Int) {
        connect(ConnectivityManager.TYPE_MOBILE, subtype)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperator(operator)
    }

    /**
     * Idles so the first tab's fragment is attached before the lookup. single fails if there is no
     * such fragment or more than one.
     */
    private fun firstTab(): ToolMainFragment {
        val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.single { it is ToolMainFragment } as ToolMainFragment
    }

    private fun ToolMainFragment.status() = listOf(mDatabind.tvNetTitle.text.toString(), mDatabind.tvNetStatus.text.toString())

    @Test
    fun theFirstTabShowsWifiMobileAndNoNetworkAsTheDeviceChanges() {
        wifi("Home")
        val page = firstTab()
        assertEquals(listOf("WiFi已连接", "已连接：Home"), page.status())
        assertEquals(R.mipmap.icon_tool_home_wifi, shadowOf(page.mDatabind.ivNetIcon.drawable).createdFromResId)
        // The delay is measured against the local server off the main thread, so the test waits
        // for a number followed by "ms".
        waitUntil { page.mDatabind.tvDelay.text.matches(Regex("\\d+ms")) }
        assertEquals("127.0.0.5", page.mDatabind.tvIpAddress.text.toString())
        // A posted DelayEvent replaces the measured value, and the unit then reads "MS" rather
        // than "ms".
        EventBus.getDefault().post(DelayEvent(35))
        assertEquals("35MS", page.mDatabind.tvDelay.text.toString())

        // The app's network listener tells the page of each change.
        val callback = shadowOf(connectivity).networkCallbacks.single()
        // Taken before switching to mobile, because the same network is later passed to onLost
        // after the active info is cleared.
        val network = connectivity.activeNetwork!!
        mobile("46000", TelephonyManager.NETWORK_TYPE_NR)
        callback.onCapabilitiesChanged(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        assertEquals(listOf("移动网络已连接", "已连接：中国移动5G"), page.status())
        assertEquals(R.mipmap.icon_tool_home_liuliang, shadowOf(page.mDatabind.ivNetIcon.drawable).createdFromResId)

        // The active info is cleared first, so that when the callback fires the page reads that
        // there is no network.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        callback.onLost(network)
        assertEquals(listOf("连接已断开", "网络未开启"), page.status())
    }

    @Test
    fun theStatusLineNamesTheCarrierAndGenerationOrAnUnknownWifi() {
        val page = firstTab()
        val cases = listOf(
            Triple("46000", TelephonyManager.NETWORK_TYPE_NR, "已连接：中国移动5G"),
            Triple("46007", TelephonyManager.NETWORK_TYPE_EDGE, "已连接：中国移动"),
            Triple("46009", TelephonyManager.NETWORK_TYPE_LTE, "已连接：中国联通4G"),
            Triple("46011", TelephonyManager.NETWORK_TYPE_UMTS, "已连接：中国电信3G"),
            Triple("46005", TelephonyManager.NETWORK_TYPE_LTE, "已连接：中国电信4G"),
            Triple("310260", TelephonyManager.NETWORK_TYPE_LTE, "已连接：4G"),
        )
        // Each case goes through NetEventManager rather than the connectivity callback. The
        // operator is the assert message, so a failure names the case.
        for ((operator, type, line) in cases) {
            mobile(operator, type)
            NetEventManager.getInstance().dispatchNetChange(NetType.CMNET)
            assertEquals(operator, line, page.mDatabind.tvNetStatus.text.toString())
        }
        // An empty SSID is shown as an unknown Wi-Fi rather than as "已连接：".
        wifi("")
        NetEventManager.getInstance().dispatchNetChange(NetType.WIFI)
        assertEquals(listOf("WiFi已连接", "未知WiFi网络"), page.status())
    }

    @Test
    fun theWifiCheckAreaOpensTheCheckPage() {
        val page = firstTab()
        page.mDatabind.wifiCheckView.performClick()
        // The start may go through the application or through the activity, depending on which
        // context launched it, so both are checked.
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(BaseReplaceFragmentActivity::class.java.name, next.component!!.className)
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, next).setup().get()
        assertTrue(host.supportFragmentManager.fragments.single() is ToolWIfiSecurityCheckFragment)
    }
}
