package com.garrilix.lswifi.ui.fragment

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkInfo
import android.net.RouteInfo
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.lswifi.R
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/** The LAN scan walks a 127.0.0.x/24 given through the shadows; its devices are loopback listeners. */
@RunWith(RobolectricTestRunner::class)
class ToolRubNetScanFragmentTest {

    /** A device on loopback: accepts and counts connections. */
    private class Listener(ip: String, port: Int) {
        /**
         * reuseAddress lets a port freed by an earlier test's listener be bound again at once.
         */
        private val server = ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(ip, port)) }
        val accepted = AtomicInteger()

        init {
            // A daemon thread, so a leftover one cannot keep the JVM alive. close() makes accept()
            // throw, runCatching swallows that, and the loop then sees the socket closed.
            thread(isDaemon = true) {
                // A connection is counted only after it has been accepted and closed.
                while (!server.isClosed) runCatching { server.accept().close(); accepted.incrementAndGet() }
            }
        }

        fun close() = server.close()
    }

    private val listeners = ArrayList<Listener>()

    @After
    fun tearDown() = listeners.forEach { it.close() }

    private fun listen(ip: String, port: Int) = Listener(ip, port).also { listeners.add(it) }

    /**
     * Sets the active network to the given type, with a /24 address and a default route through
     * the gateway.
     */
    private fun network(type: Int, ip: String, gateway: String) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
        )
        shadowOf(manager).setLinkProperties(manager.activeNetwork, LinkProperties().apply {
            addLinkAddress(LinkAddress("$ip/24"))
            addRoute(RouteInfo(IpPrefix("0.0.0.0/0"), InetAddress.getByName(gateway)))
        })
    }

    private lateinit var resultPage: ActivityController<BaseReplaceFragmentActivity>

    /** Opens the scan page as the tools tab does, waits for it to hand over, and returns the scan and result pages. */
    private fun scan(): Pair<AppCompatActivity, AppCompatActivity> {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(ToolRubNetScanFragment(), from)
        val scan = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        var next: Intent? = null
        // The scan runs in the background and ends by starting the result page. Each pass drains
        // the main looper so posted work runs, for up to 30 s.
        val end = System.currentTimeMillis() + 30000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(scan).nextStartedActivity
            if (next == null) Thread.sleep(20)
        }
        // The scan page finishes as it hands over.
        assertTrue(scan.isFinishing)
        // Kept so a test can recreate the result page.
        resultPage = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, next!!).setup()
        return scan to resultPage.get()
    }

    private fun rows(page: AppCompatActivity): List<String> {
        val list = page.requireViewById<RecyclerView>(R.id.resultRv)
        list.measure(0, 0)
        // A 1920 px tall layout creates view holders for every row the lists here hold.
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.requireViewById<TextView>(R.id.nameTv).text.toString() + " " + row.requireViewById<TextView>(R.id.descTv).text
        }
    }

    private fun icon(page: AppCompatActivity, position: Int): Int {
        val row = page.requireViewById<RecyclerView>(R.id.resultRv).findViewHolderForAdapterPosition(position)!!.itemView
        // The mipmap the icon was made from.
        return shadowOf(row.requireViewById<ImageView>(R.id.iconIv).drawable as BitmapDrawable).createdFromResId
    }

    private fun resultCount(page: AppCompatActivity): String {
        val fragment = page.supportFragmentManager.fragments.single() as ToolNetScanResultFragment
        return fragment.mDatabind.textResult.text.toString()
    }

    @Test
    fun theScanFindsTheListeningDevicesAndListsThisPhoneAndTheRouterFirst() {
        network(ConnectivityManager.TYPE_WIFI, "127.0.0.100", "127.0.0.1")
        listen("127.0.0.1", 8080)
        listen("127.0.0.5", 3389)
        listen("127.0.0.6", 62078)

        val (scan, result) = scan()

        val status = (scan.supportFragmentManager.fragments.single() as ToolRubNetScanFragment).mDatabind.tvStatus
        // Four devices: this phone, the router and the two other listeners. The status text
        // doubles as the failure message.
        assertTrue(status.text.toString(), status.text.contains("4台"))
        // When the router is found, it comes second, after this phone.
        assertEquals(listOf("本机 127.0.0.100", "路由器 127.0.0.1", "电脑 127.0.0.5", "手机 127.0.0.6"), rows(result))
        assertEquals(R.mipmap.shebei_icon_phone, icon(result, 0))
        assertEquals(R.mipmap.shebei_icon_lyq, icon(result, 1))
        assertEquals(R.mipmap.shebei_icon_pc, icon(result, 2))
        assertTrue(resultCount(result).contains("4台"))
    }

    @Test
    fun roundsMergeByIpOnlyTheOwnSubnetIsProbedAndAnUnfoundRouterAndPhoneAreAddedFirst() {
        // Nothing listens on the gateway, so the router is one the scan did not find.
        network(ConnectivityManager.TYPE_WIFI, "127.0.0.100", "127.0.0.254")
        val device = listen("127.0.0.9", 8080)
        val outside = listen("127.0.1.9", 8080)

        val (_, result) = scan()

        assertEquals(listOf("路由器 127.0.0.254", "本机 127.0.0.100", "未知设备 127.0.0.9"), rows(result))
        assertTrue(resultCount(result).contains("3台"))
        // Made again (as on rotation), the result page shows the same devices.
        val again = resultPage.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("路由器 127.0.0.254", "本机 127.0.0.100", "未知设备 127.0.0.9"), rows(again))
        assertTrue(resultCount(again).contains("3台"))
        // At least two accepted connections show the device was found in several rounds, yet it is
        // listed only once.
        assertTrue("found in ${device.accepted} rounds", device.accepted.get() >= 2)
        assertEquals(0, outside.accepted.get())
    }

    @Test
    fun withoutWifiNothingIsProbedAndTheEmptyResultOpensAtOnce() {
        // On a mobile network no probing happens, and the result page opens with nothing.
        network(ConnectivityManager.TYPE_MOBILE, "127.0.0.100", "127.0.0.1")
        val device = listen("127.0.0.9", 8080)

        val (_, result) = scan()
        // Gives any stray probe time to reach the listener before it is checked for zero.
        Thread.sleep(300)

        assertEquals(emptyList<String>(), rows(result))
        assertTrue(resultCount(result).contains("0台"))
        assertEquals(0, device.accepted.get())
    }
}
