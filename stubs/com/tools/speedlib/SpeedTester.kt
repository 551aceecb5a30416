/*
 * Stand-in for com.tools.speedlib.SpeedTester, the speed-test library the app calls (not served on
 * Maven Central). It really measures, against the app's server (the base URL setting):
 * ping = time of a TCP connect to the server's host and port, in ms (average of three);
 * download = bytes of HTTP GETs of speed/download over the time they take;
 * upload = bytes of HTTP POSTs to speed/upload (the size the server answers it read) over their time.
 * Each transfer runs on threadCount connections at once and is cut off after timeout ms.
 * Speeds are bytes per second. The ping callback and the listener are called on the main thread.
 */
package com.tools.speedlib

import android.os.Handler
import android.os.Looper
import com.garrilix.common.network.NetworkRequest2
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import unnamed.SpHelper
import unnamed.SpeedTestListener
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

class SpeedTester private constructor(private val builder: Builder) {
    private val main = Handler(Looper.getMainLooper())
    private val client = OkHttpClient.Builder().connectTimeout(builder.timeout, TimeUnit.MILLISECONDS)
        .readTimeout(builder.timeout, TimeUnit.MILLISECONDS).writeTimeout(builder.timeout, TimeUnit.MILLISECONDS).build()
    private val calls = CopyOnWriteArrayList<Call>()

    @Volatile
    private var stopped = false

    /** Runs ping, download and upload on a thread of its own and returns at once. */
    fun startTest() {
        stopped = false
        thread(name = "speed-test") {
            val base = SpHelper.getString(NetworkRequest2.KEY_BASE_URL).trimEnd('/') + "/"
            val delay = ping(base)
            builder.pingCallback?.let { callback -> main.post { callback(delay) } }
            val down = measure({ builder.listener?.onProgress(it, 0) }) { download(base + "speed/download", it) }
            val up = measure({ builder.listener?.onProgress(down, it) }) { upload(base + "speed/upload", it) }
            if (!stopped) main.post { builder.listener?.onFinish(down, up) }
        }
    }

    /** Ends a running test: open transfers are cancelled and no result is reported. */
    fun stop() {
        stopped = true
        calls.forEach { it.cancel() }
    }

    private fun ping(base: String): String {
        val url = base.toHttpUrl()
        return runCatching {
            val total = (1..3).sumOf {
                val start = System.nanoTime()
                Socket().use { it.connect(InetSocketAddress(url.host, url.port), builder.timeout.toInt()) }
                System.nanoTime() - start
            }
            String.format(Locale.US, "%.2f", total / 3 / 1e6)
        }.getOrDefault("")
    }

    /**
     * Runs [transfer] on threadCount threads, handing the speed so far to [progress] while they run;
     * bytes per second of what they moved before the timeout.
     */
    private fun measure(progress: (Long) -> Unit, transfer: (AtomicLong) -> Unit): Long {
        if (stopped) return 0
        val bytes = AtomicLong()
        val end = AtomicLong()
        val start = System.nanoTime()
        val deadline = start + builder.timeout * 1_000_000
        val workers = List(builder.threadCount) {
            thread {
                runCatching { transfer(bytes) }
                end.accumulateAndGet(System.nanoTime(), ::maxOf)
            }
        }
        while (workers.any { it.isAlive } && System.nanoTime() < deadline && !stopped) {
            Thread.sleep(20)
            val speed = bytes.get() * 1_000_000_000 / (System.nanoTime() - start)
            main.post { progress(speed) }
        }
        if (workers.any { it.isAlive }) {
            end.set(System.nanoTime())
            calls.forEach { it.cancel() }
        }
        calls.clear()
        return bytes.get() * 1_000_000_000 / maxOf(end.get() - start, 1)
    }

    private fun download(url: String, bytes: AtomicLong) {
        val call = client.newCall(Request.Builder().url(url).build()).also { calls += it }
        call.execute().use { response ->
            if (!response.isSuccessful) return
            val input = response.body!!.byteStream()
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                bytes.addAndGet(read.toLong())
            }
        }
    }

    private fun upload(url: String, bytes: AtomicLong) {
        val body = ByteArray(UPLOAD_BYTES).toRequestBody("application/octet-stream".toMediaType())
        val call = client.newCall(Request.Builder().url(url).post(body).build()).also { calls += it }
        call.execute().use { response ->
            if (response.isSuccessful) bytes.addAndGet(response.body!!.string().trim().toLong())
        }
    }

    class Builder {
        internal var pingCallback: ((String) -> Unit)? = null
        internal var listener: SpeedTestListener? = null
        internal var threadCount = 1
        internal var timeout = 5000L

        /** Gets the ping time in ms as text, such as "23.70"; empty when the server can't be reached. */
        fun setPingCallback(callback: (String) -> Unit) = apply { pingCallback = callback }

        fun setListener(listener: SpeedTestListener) = apply { this.listener = listener }

        /** Connections each transfer runs on at once. */
        fun setThreadCount(count: Int) = apply { threadCount = count }

        /** Milliseconds a transfer (and each connect or read) may take before it is cut off. */
        fun setTimeout(millis: Long) = apply { timeout = millis }

        fun build() = SpeedTester(this)
    }

    private companion object {
        const val UPLOAD_BYTES = 256 * 1024
    }
}
