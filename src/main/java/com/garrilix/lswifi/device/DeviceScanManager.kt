package com.garrilix.lswifi.device

import android.content.Context
import unnamed.ThreadPoolManager
import unnamed.WifiInfoUtils
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Scans the device's own /24 in rounds: every address gets short TCP connects to common ports
 * (a device is one that accepts a connection), then the ARP table adds the neighbours it lists.
 */
class DeviceScanManager {
    /** The running round; a round whose token is no longer current stops and reports nothing. */
    @Volatile
    private var current: Any? = null

    /** Runs one round in the background; a [full] round tries every port, a quick one the first few. */
    fun scanDevices(context: Context, listener: DeviceScanListener, full: Boolean) {
        val round = Any().also { current = it }
        val prefix = WifiInfoUtils.getIpAddress(context).substringBeforeLast('.', "")
        val ports = if (full) PORTS else PORTS.copyOf(QUICK_PORTS)
        val pool = Executors.newFixedThreadPool(THREADS)
        val found = ConcurrentHashMap<Int, DeviceInfo>()
        ThreadPoolManager.getInstance().execute {
            if (prefix.isNotEmpty()) {
                for (port in ports) for (host in 1..254) pool.execute {
                    if (current === round && !found.containsKey(host) && accepts("$prefix.$host", port)) {
                        val device = DeviceInfo("$prefix.$host", "").apply { type = typeOf(port); name = nameOf(type) }
                        if (found.putIfAbsent(host, device) == null && current === round) listener.deviceScanning(device)
                    }
                }
            }
            pool.shutdown()
            pool.awaitTermination(ROUND_LIMIT_MS, TimeUnit.MILLISECONDS)
            pool.shutdownNow()
            if (prefix.isNotEmpty()) addArpNeighbours(prefix, found) { if (current === round) listener.deviceScanning(it) }
            if (current === round) listener.deviceScanResult(found.toSortedMap().values.toMutableList())
        }
    }

    /** Ends the current round; it reports nothing more. */
    fun stopScan() {
        current = null
    }

    private fun accepts(ip: String, port: Int): Boolean = runCatching {
        Socket().use { it.connect(InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS) }
    }.isSuccess

    /** Completed entries of /proc/net/arp in the subnet (unreadable to apps on newer Android). */
    private fun addArpNeighbours(prefix: String, found: ConcurrentHashMap<Int, DeviceInfo>, onNew: (DeviceInfo) -> Unit) {
        val lines = runCatching { File("/proc/net/arp").readLines().drop(1) }.getOrDefault(emptyList())
        for (line in lines) {
            val cols = line.trim().split(Regex("\\s+"))
            if (cols.size < 4 || cols[2] == "0x0" || cols[0].substringBeforeLast('.') != prefix) continue
            val host = cols[0].substringAfterLast('.').toIntOrNull() ?: continue
            val old = found[host]
            val device = DeviceInfo(cols[0], cols[3]).apply {
                type = old?.type ?: 0
                name = old?.name ?: nameOf(0)
            }
            found[host] = device
            if (old == null) onNew(device)
        }
    }

    private fun typeOf(port: Int): Int = when (port) {
        445, 139, 3389 -> 3
        62078 -> 4
        else -> 0
    }

    private fun nameOf(type: Int): String = when (type) {
        3 -> "电脑"
        4 -> "手机"
        else -> "未知设备"
    }

    companion object {
        /** Web, ssh, Windows sharing and remote desktop, iPhone sync, printers, media and NAS ports. */
        private val PORTS = intArrayOf(80, 443, 22, 445, 139, 3389, 62078, 8080, 53, 5000, 9100, 554, 7000, 8008)
        private const val QUICK_PORTS = 8
        private const val THREADS = 64
        private const val CONNECT_TIMEOUT_MS = 200
        private const val ROUND_LIMIT_MS = 6000L
    }
}
