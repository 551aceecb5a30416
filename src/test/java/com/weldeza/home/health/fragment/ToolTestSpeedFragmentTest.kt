package com.weldeza.home.health.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import backend.Backend
import com.garrilix.common.event.DelayEvent
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.lswifi.ui.fragment.ToolUserFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldeza.home.R
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.SpHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolTestSpeedFragmentTest {
    /**
     * A new instance runs for each test, so every test has its own server.
     */
    private val backend = Backend.start()
    private val delays = mutableListOf<Int>()

    /**
     * Records every DelayEvent while this instance is registered. Unregistering in tearDown keeps
     * a finished test from collecting a later test's events.
     */
    @Subscribe
    fun onDelay(event: DelayEvent) {
        delays += event.delay
    }

    @Before
    fun setUp() {
        SpHelper.putString(NetworkRequest2.KEY_BASE_URL, backend.baseUrl)
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        backend.stop()
    }

    /**
     * By default each call builds a fresh main screen. Passing a controller reuses a screen whose
     * other tabs were already changed.
     */
    private fun openSpeedTab(main: ActivityController<ToolHuaWeiMainActivity> = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup()): ToolTestSpeedFragment {
        main.get().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_second
        shadowOf(Looper.getMainLooper()).idle()
        return main.get().supportFragmentManager.fragments.filterIsInstance<ToolTestSpeedFragment>().single()
    }

    /** Taps start (again while the repeat-click gate refuses) and lets the page run until [done] (bounded). */
    private fun runTest(page: ToolTestSpeedFragment, done: () -> Boolean) {
        // Clicks up to 50 times, 20 ms apart, until the button reads "测速中…", since a click too
        // soon after the last may be ignored.
        val button = page.mDatabind.startButton
        for (i in 0 until 50) {
            if (button.text == "测速中…") break
            button.performClick()
            Thread.sleep(20)
        }
        // At most 600 rounds: about 60 s of looper time, and at least 6 s of real time for the
        // network threads.
        for (i in 0 until 600) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The number a result text shows before its unit. */
    private fun shown(text: CharSequence, unit: String) = Regex("""([\d.]+)$unit""").matchEntire(text)!!.groupValues[1].toFloat()

    @Test
    fun fromTheMainScreenTheSecondTabMeasuresTheLoopbackServerInMegabytesPerSecond() {
        val page = openSpeedTab()
        val start = System.nanoTime()
        runTest(page) { page.mDatabind.startButton.text == "重新测速" }
        // A floor on the speed. The whole run moved 6 × SPEED_BYTES (6 × 262144 bytes), so in a 2
        // s run the floor is 1572864 / 2 / 1e6 ≈ 0.79 MB/s.
        val lowest = 6.0 * Backend.SPEED_BYTES / ((System.nanoTime() - start) / 1e9) / 1e6

        with(page.mDatabind) {
            assertEquals("测试完成", downStatus.text.toString())
            assertTrue(startButton.isEnabled)
            assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(resultPanel.visibility, backButton.visibility))
            assertEquals(page.mDownSpeed + page.mDownUnit, "${downSpeedValue.text}${downUnitValue.text}")
            // Exactly one DelayEvent per run, carrying the ping that is shown.
            assertEquals(listOf(pingValue.text.toString().toInt()), delays)
            // The backend pauses 5 ms after each 8 KB on each of the six connections: 10.2 MB/s at most.
            for (result in listOf(shown(downUnitText.text, "MB/S"), shown(upUnitText.text, "MB/S"))) {
                assertTrue("$result MB/s", result >= lowest && result < 10.2)
            }
        }
    }

    @Test
    fun kilobytesChosenOnTheUserTabBeforeTheFirstVisitGiveTheFirstResultInKilobytes() {
        val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup()
        main.get().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_four
        shadowOf(Looper.getMainLooper()).idle()
        // Chooses kilobytes on the user tab before the speed tab is ever created.
        main.get().supportFragmentManager.fragments.filterIsInstance<ToolUserFragment>().single().mDatabind.tvTabOne.performClick()
        val page = openSpeedTab(main)
        val start = System.nanoTime()
        runTest(page) { page.mDatabind.startButton.text == "重新测速" }
        // The same floor as in MB, divided by 1e3 instead to give KB/s.
        val lowest = 6.0 * Backend.SPEED_BYTES / ((System.nanoTime() - start) / 1e9) / 1e3

        val down = shown(page.mDatabind.downUnitText.text, "KB/S")
        // 10200 KB/s is the 10.2 MB/s ceiling. A kilobyte result is shown as a whole number.
        assertTrue("$down KB/s", down >= lowest && down < 10200 && down == down.toInt().toFloat())
        assertTrue(shown(page.mDatabind.upUnitText.text, "KB/S") >= lowest)
    }

    @Test
    fun aFailingServerEndsOnZeroReadingsAndARunAfterItIsBackMeasuresAgain() {
        val page = openSpeedTab()
        // Set after the tab is open, so only the test's own requests fail.
        backend.failing = true
        runTest(page) { page.mDatabind.startButton.text == "重新测速" }

        with(page.mDatabind) {
            assertEquals("0.00", page.mDownSpeed)
            assertEquals("测试完成", downStatus.text.toString())
            assertTrue(startButton.isEnabled)
            assertEquals(listOf("0.00MB/S", "0.00MB/S"), listOf(downUnitText.text.toString(), upUnitText.text.toString()))
            assertEquals(listOf(pingValue.text.toString().toInt()), delays)
        }
        backend.failing = false
        // The same page must recover after the server comes back: the second run has to measure a
        // non-zero speed.
        runTest(page) { page.mDatabind.startButton.text == "重新测速" }
        assertTrue(shown(page.mDatabind.downUnitText.text, "MB/S") > 0)
    }

    @Test
    fun theNetworkLineNamesWifiByItsSsidAndMobileDataByOperatorAndGeneration() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val wifiInfo = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") }
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The network line is read when the page is created, so the network is set before each
        // call builds a new main screen.
        openSpeedTab().mDatabind.let { assertEquals("WiFi Home", "${it.networkType.text} ${it.networkName.text}") }

        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimOperator("46001")
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED))
        openSpeedTab().mDatabind.let { assertEquals("移动网络 中国联通4G", "${it.networkType.text} ${it.networkName.text}") }
    }
}
