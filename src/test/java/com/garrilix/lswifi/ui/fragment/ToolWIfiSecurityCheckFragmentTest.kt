package com.garrilix.lswifi.ui.fragment

import android.app.Activity
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.wifixld.adapter.ToolWifiSecurityCheckAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.SpHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolWIfiSecurityCheckFragmentTest {
    private val backend = Backend.start().also { SpHelper.putString(NetworkRequest2.KEY_BASE_URL, it.baseUrl) }

    @After
    fun tearDown() = backend.stop()

    /** The device is on Wi-Fi "Cafe", whose scan result names [capabilities]. */
    private fun onWifi(capabilities: String) {
        // The connection's SSID and the scan result share the name "Cafe", so the page can find
        // the capabilities of the current network.
        val wifi = shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java))
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Cafe") })
        wifi.setScanResults(listOf(ScanResult().apply { SSID = "Cafe"; this.capabilities = capabilities }))
    }

    private fun openCheck(): Pair<BaseReplaceFragmentActivity, ToolWIfiSecurityCheckFragment> {
        // start() is called from a plain activity. The intent it started is then used to build the
        // real host.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(ToolWIfiSecurityCheckFragment(), from)
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        return host to host.supportFragmentManager.fragments.single() as ToolWIfiSecurityCheckFragment
    }

    /**
     * Polls for up to 10 s. Each round moves the main looper 100 ms ahead so delayed posts fire,
     * and sleeps so background threads can answer. The test fails if the condition still does not
     * hold.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    /**
     * Texts of hidden views and of their children are left out.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Each row's shown result, after laying the list out. */
    private fun rowResults(page: ToolWIfiSecurityCheckFragment): List<String> {
        val list = page.mDatabind.rvWifi
        // Without a measure and layout the list has no child rows to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // drop(1) skips each row's first shown text, leaving only its result.
        return (0 until list.childCount).map { shownTexts(list.getChildAt(it)).drop(1).joinToString() }
    }

    @Test
    fun anOpenNetworkShowsTheServersRisksAndTheRepairClearsThemAndCountsDown() {
        // Capabilities with no WPA or WEP entry make this an open network; the third row reads
        // "未加密".
        onWifi("[ESS]")
        // Three repairs are left; the repair below uses one, leaving 2.
        SpHelper.putInt("WIFI_SECURITY_CHECK_TIME", 3)
        val (host, page) = openCheck()
        waitUntil { "当前WiFi状态存在安全风险" in shownTexts(page.requireView()) }
        assertEquals("立即修复", page.mDatabind.btnAction.text.toString())
        assertEquals(listOf("安全", "安全", "未加密", "安全", "存在风险"), rowResults(page))

        page.mDatabind.btnAction.performClick()
        waitUntil { "已为您解除安全风险" in shownTexts(page.requireView()) }
        assertEquals("开始上网", page.mDatabind.btnAction.text.toString())
        assertEquals(List(5) { "安全" }, rowResults(page))
        assertEquals(2, SpHelper.getInt("WIFI_SECURITY_CHECK_TIME"))
        page.mDatabind.btnAction.performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun aSecuredNetworkShowsNoRiskAndAViewMadeAgainChecksFromTheFirstRow() {
        onWifi("[WPA2-PSK-CCMP][ESS]")
        val (host, page) = openCheck()
        waitUntil { "恭喜，无安全风险" in shownTexts(page.requireView()) }
        assertEquals(List(5) { "安全" }, rowResults(page))

        // Made again, the view gets the list once more and then anew from the server: each is checked from its first row.
        val adapter = page.mDatabind.rvWifi.adapter as ToolWifiSecurityCheckAdapter
        // A snapshot of the current row objects, compared by identity below.
        val before = adapter.data.toList()
        host.supportFragmentManager.beginTransaction().detach(page).commitNow()
        host.supportFragmentManager.beginTransaction().attach(page).commitNow()
        // Rows are compared with ===, so reloaded rows count as new even when their values are
        // equal.
        waitUntil { adapter.data.none { row -> before.any { it === row } } }
        waitUntil { rowResults(page) == List(5) { "安全" } }
        assertEquals("开始上网", page.mDatabind.btnAction.text.toString())
        page.mDatabind.btnAction.performClick()
        assertTrue(host.isFinishing)
    }
}
