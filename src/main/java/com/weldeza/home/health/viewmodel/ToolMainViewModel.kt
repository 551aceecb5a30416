package com.weldeza.home.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.ToolHomeItemBean
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.walk.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpHelper
import unnamed.WifiInfoUtils
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL

/**
 * The first tab's network facts: the info list's rows, and the delay measured as the time of a TCP
 * connect to the server the base URL setting names.
 */
class ToolMainViewModel : BaseViewModel() {
    /** The average delay in milliseconds, posted once a measurement has an answer. */
    val pingResult = MutableLiveData<String>()

    /** True each time the rows hold new results. */
    val loaded = MutableLiveData<Boolean>()

    /**
     * Filled by populateItems, and getNetInfo writes rows 0 to 3 by index, so populateItems must
     * run first.
     */
    val items = mutableListOf<ToolHomeItemBean>()

    fun populateItems() {
        // Clearing first keeps a repeat call at exactly four rows instead of appending more.
        items.clear()
        // This order fixes the indexes getNetInfo writes: name, type, IP address, delay.
        listOf("网络名称", "网络类型", "IP地址", "网络延迟").forEach { items.add(ToolHomeItemBean(it, "--")) }
    }

    /** Connects [count] times to the server and fills the rows with [name] and the current network's facts. */
    fun getNetInfo(count: Int, name: String) {
        viewModelScope.launch {
            // The connects run one after another on the IO dispatcher, and a failed one drops out.
            // A count of 0, or every connect failing, leaves the list empty.
            val delays = withContext(Dispatchers.IO) { (1..count).mapNotNull { connectMillis() } }
            // The average counts successful connects only, so 40 ms, 60 ms and one failure give
            // 50.
            val delay = if (delays.isEmpty()) null else delays.average().toLong()
            items[0].result_text = name.ifEmpty { "--" }
            items[1].result_text = typeName(NetworkUtils.getNetworkType())
            items[2].result_text = WifiInfoUtils.getIpAddress(AppContext.instance).ifEmpty { "--" }
            items[3].result_text = if (delay == null) "无法连接" else "${delay}ms"
            // When no connect succeeds, pingResult keeps its last value and only loaded fires.
            if (delay != null) pingResult.value = delay.toString()
            loaded.value = true
        }
    }

    /** Milliseconds one TCP connect to the server takes; null when it fails. */
    private fun connectMillis(): Long? = runCatching {
        // A missing or malformed base URL throws here, and runCatching turns that into one failed
        // attempt.
        val url = URL(SpHelper.getString(NetworkRequest2.KEY_BASE_URL))
        // With no explicit port, the scheme's default is used: 443 for https, 80 for http.
        val port = if (url.port == -1) url.defaultPort else url.port
        val start = System.nanoTime()
        // InetSocketAddress resolves the host after start is taken, so the lookup time counts
        // toward the delay. The 2000 ms limit bounds only the connect itself.
        Socket().use { it.connect(InetSocketAddress(url.host, port), 2000) }
        (System.nanoTime() - start) / 1_000_000
    }.getOrNull()

    private fun typeName(type: NetworkUtils.NetworkType): String = when (type) {
        NetworkUtils.NetworkType.NETWORK_WIFI -> "WiFi"
        NetworkUtils.NetworkType.NETWORK_5G -> "5G"
        NetworkUtils.NetworkType.NETWORK_4G -> "4G"
        NetworkUtils.NetworkType.NETWORK_3G -> "3G"
        NetworkUtils.NetworkType.NETWORK_2G -> "2G"
        NetworkUtils.NetworkType.NETWORK_UNKNOWN -> "未知"
        NetworkUtils.NetworkType.NETWORK_NO -> "无网络"
    }
}
