package com.garrilix.walk.wifixld.ui.fragment

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.garrilix.common.event.DelayEvent
import com.garrilix.common.model.walk.ToolWifiSecurityCheckModel
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogUnlockWifiBinding
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.wifixld.adapter.ToolWifiSecurityCheckAdapter
import com.garrilix.walk.wifixld.ui.dialog.ConnectWifiFailDialog
import com.garrilix.walk.wifixld.ui.dialog.ConnectingWifiDialog
import com.garrilix.walk.wifixld.ui.dialog.InputWifiPasswordDialog
import com.garrilix.walk.wifixld.ui.dialog.UnlockWifiDialog
import com.lxj.xpopup.core.BasePopupView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.SpHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class WifiConnectionFragmentTest {
    private val backend = Backend.start()

    @Before
    fun setUp() {
        SpHelper.putString(NetworkRequest2.KEY_BASE_URL, backend.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        // The device reports itself on a Wi-Fi named "Home".
        val wifiInfo = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") }
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)
        // The active network is a connected Wi-Fi, so the tab shows the connected state.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    private var controller: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        backend.stop()
    }

    /**
     * By default, 500 rounds of 20 ms of looper time; it returns quietly on timeout.
     */
    private fun runUntil(step: Long = 20, done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(10)
        }
    }

    private fun openTab(): Pair<HomeActivity, WifiConnectionFragment> {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller!!.get()
        // The app's config (with its Wi-Fi ad switches) is in once the new-user red packet shows.
        runUntil { home.window.decorView.findViewById<View>(R.id.watch_video) != null }
        home.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.walk_tab_wifi
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.supportFragmentManager.fragments.filterIsInstance<WifiConnectionFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.wifiListRv)
        runUntil { list.adapter!!.itemCount > 1 }
        return home to page
    }

    private fun RecyclerView.row(position: Int): View {
        // An exact 4000 px height lays out enough rows for every position these tests ask for.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only a popup that is showing matches; the cast throws if the type is not a BasePopupView.
     */
    private fun find(view: View, type: Class<*>): View? = view.takeIf { type.isInstance(it) && (it as BasePopupView).isShow }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    /** The popup of type T showing on this activity, its bindings applied (they wait for the next frame). */
    private inline fun <reified T : BasePopupView> Activity.popup(): T? {
        // 50 ms of looper time passes the next frame, so pending bindings are applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return find(window.decorView, T::class.java) as T?
    }

    private fun openedPage(from: Activity): BaseReplaceFragmentActivity {
        // The page class is checked before the activity is built from the intent.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(BaseReplaceFragmentActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
    }

    @Test
    fun theTabShowsTheNetworkTheServersListAndTilesAndTheMeasuredDelay() {
        val (home, page) = openTab()
        val root = page.requireView()
        assertEquals("已连接WiFi", root.findViewById<TextView>(R.id.networkTv).text.toString())
        val list = root.findViewById<RecyclerView>(R.id.wifiListRv)
        // Row 0 holds other texts too, so only the network's name and state are compared.
        assertEquals(listOf("Home", "已连接"), texts(list.row(0)).filter { it == "Home" || it == "已连接" })
        assertEquals(listOf("CMCC-5G", "连接成功率98%", "免费连接"), texts(list.row(1)))
        // Five rows: the connected network and the server's list.
        assertEquals(5, list.adapter!!.itemCount)
        val tiles = root.findViewById<RecyclerView>(R.id.networkCheckListRv)
        assertEquals(listOf("测试网络速度", "测一测网速"), texts(tiles.row(0)))
        assertEquals(listOf("WiFi安全检查", "检查WiFi安全"), texts(tiles.row(1)))

        // Posting the event directly updates the delay tile.
        EventBus.getDefault().post(DelayEvent(37))
        assertEquals("延迟\n37MS", root.findViewById<TextView>(R.id.networkDetailTv1).text.toString())

        tiles.row(0).performClick()
        val speed = openedPage(home)
        assertTrue(speed.supportFragmentManager.fragments.single() is TestSpeedFragment)
        speed.finish()
    }

    @Test
    fun connectingRunsThroughUnlockPasswordConnectingAndFailDialogs() {
        val (home, page) = openTab()
        val list = page.requireView().findViewById<RecyclerView>(R.id.wifiListRv)
        list.row(1).findViewById<View>(R.id.wifiItemBtn).performClick()
        // As the dialog shows: the countdown's label (its first tick waits for the next frame) and the ad mark.
        val unlock = find(home.window.decorView, UnlockWifiDialog::class.java) as UnlockWifiDialog
        // Bindings are applied now instead of waiting for the frame.
        val binding = DataBindingUtil.findBinding<DialogUnlockWifiBinding>(unlock.findViewById(R.id.tvInput))!!.apply { executePendingBindings() }
        assertEquals(listOf("免费解锁(3)", View.VISIBLE), listOf(binding.tvUnlock.text.toString(), binding.adIcon.visibility))
        unlock.findViewById<View>(R.id.tvInput).performClick()
        // Closed, it hears no later unlock's reward video.
        assertFalse(EventBus.getDefault().isRegistered(unlock))

        val input = home.popup<InputWifiPasswordDialog>()!!
        // The unlock dialog is gone once the password dialog shows.
        assertNull(home.popup<UnlockWifiDialog>())
        assertEquals("CMCC-5G", input.findViewById<TextView>(R.id.tv_title).text.toString())
        input.findViewById<View>(R.id.confirmButton).performClick()
        // The looper is idled so the toast is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast())
        // An empty password keeps the dialog open.
        assertTrue(input.isShow)
        input.findViewById<TextView>(R.id.et_password).text = "12345678"
        input.findViewById<View>(R.id.confirmButton).performClick()

        // The connecting dialog runs its four steps, then the fail dialog offers a retry through a reward video.
        runUntil(200) { home.popup<ConnectWifiFailDialog>() != null }
        // The connecting dialog has closed before the fail dialog shows.
        assertNull(home.popup<ConnectingWifiDialog>())
        val fail = home.popup<ConnectWifiFailDialog>()!!
        fail.findViewById<View>(R.id.confirmButton).performClick()
        // This waits for a new fail dialog, not the one just tapped.
        runUntil(200) { home.popup<ConnectWifiFailDialog>().let { it != null && it !== fail } }
        assertTrue(!fail.isShow)
        // Closed, it takes no later reward video (the new-user packet's) for its own.
        assertFalse(EventBus.getDefault().isRegistered(fail))

        // Left alone, the unlock dialog unlocks when its countdown ends, here through a reward video.
        home.popup<ConnectWifiFailDialog>()!!.findViewById<View>(R.id.cancelButton).performClick()
        // Row 2 is a second network, which opens a fresh unlock dialog.
        list.row(2).findViewById<View>(R.id.wifiItemBtn).performClick()
        val second = home.popup<UnlockWifiDialog>()!!
        runUntil(200) { !second.isShow }
        runUntil(200) { home.popup<ConnectWifiFailDialog>() != null }
        assertTrue(home.popup<ConnectWifiFailDialog>() != null)
    }

    @Test
    fun theSecurityCheckShowsTheRisksAndTheRepairBehindTheAdClearsThem() {
        // With no free checks left, the repair goes through the ad and the count stays 0.
        SpHelper.putInt("WIFI_SECURITY_CHECK_TIME", 0)
        val (home, page) = openTab()
        page.requireView().findViewById<RecyclerView>(R.id.networkCheckListRv).row(1).performClick()
        val screen = openedPage(home)
        val check = screen.supportFragmentManager.fragments.single() as WIfiSecurityCheckFragment
        val status = check.requireView().findViewById<TextView>(R.id.tvStatus)
        val adapter = check.mDatabind.rvWifi.adapter as ToolWifiSecurityCheckAdapter
        runUntil(100) { status.text.isNotEmpty() }
        assertEquals("当前WiFi状态存在安全风险", status.text.toString())
        // false marks a risky row.
        assertEquals(listOf(true, true, false, true, false), adapter.data.map { it.status })

        check.mDatabind.btnAction.performClick()
        runUntil(100) { status.text.toString() == "已为您解除安全风险" }
        assertEquals("已为您解除安全风险", status.text.toString())
        assertTrue(adapter.data.all { it.status })
        assertEquals(0, SpHelper.getInt("WIFI_SECURITY_CHECK_TIME"))
        assertEquals("开始上网", check.mDatabind.btnAction.text.toString())
        check.mDatabind.btnAction.performClick()
        assertTrue(screen.isFinishing)

        // No risky row: the repair has nothing to fix and goes straight to the safe state, using a free count.
        backend.failing = true
        SpHelper.putInt("WIFI_SECURITY_CHECK_TIME", 1)
        BaseReplaceFragmentActivity.start(WIfiSecurityCheckFragment(), home)
        val safe = openedPage(home).supportFragmentManager.fragments.single() as WIfiSecurityCheckFragment
        val safeStatus = safe.requireView().findViewById<TextView>(R.id.tvStatus)
        // The failed request ends the loading and says why.
        runUntil(100) { safeStatus.isShown }
        assertEquals("HTTP 500", safeStatus.text.toString())
        // Results are set by hand: a single row marked true.
        safe.mViewModel.securityResults.value = listOf(ToolWifiSecurityCheckModel.Result.MyList("ARP攻击检测", true, "安全"))
        runUntil(100) { safeStatus.text.toString() == "当前WiFi状态存在安全风险" }
        safe.mDatabind.btnAction.performClick()
        runUntil(100) { safeStatus.text.toString() == "已为您解除安全风险" }
        assertEquals("已为您解除安全风险", safeStatus.text.toString())
        // The free count is used: 1 becomes 0.
        assertEquals(0, SpHelper.getInt("WIFI_SECURITY_CHECK_TIME"))
    }
}
