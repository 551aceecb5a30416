/*
 * Stand-in for the app's server, which can't be had: a small backend on the JDK's HTTP server, on
 * 127.0.0.1 at a free port. It keeps its state in memory, seeded from backend-data.json, answers
 * each operation the app calls with the envelope {code, msg, result} (code 200: success), and
 * computes each answer from that state and the request's form fields. Beside them, the speed
 * test's raw byte endpoints (no envelope): speed/download sends SPEED_BYTES bytes, speed/upload
 * reads the body and answers its size; both move 8 KB every 5 ms on each connection, as a server
 * reached over a real link rather than over loopback.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class Backend private constructor() {
    private val state: JsonObject = JsonParser.parseReader(
        Backend::class.java.getResourceAsStream("/backend-data.json")!!.reader()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** While true every request fails with HTTP 500, as a server that is down. */
    @Volatile
    var failing = false

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    private val operations: Map<String, (Map<String, String>) -> Any?> = mapOf(
        "tool/health_calculator" to { _ -> state["health_calculator"] },
        "tool/wifi_security_check" to { _ -> state["wifi_security_check"] },
    )

    private fun handle(exchange: HttpExchange) {
        val fields = exchange.requestBody.reader().readText().split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val operation = operations[exchange.requestURI.path.trimStart('/')]
        val (status, body) = when {
            failing -> 500 to "{}"
            operation == null -> 404 to "{}"
            else -> 200 to synchronized(this) { reply(operation(fields)) }
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun reply(result: Any?): String = Gson().toJson(
        if (result is Refusal) mapOf("code" to result.code, "msg" to result.msg)
        else mapOf("code" to 200, "msg" to "ok", "result" to result))

    /** An operation's answer that refuses the request. */
    class Refusal(val code: Int, val msg: String)

    private fun speed(exchange: HttpExchange) {
        val chunk = ByteArray(8192)
        if (failing) {
            exchange.sendResponseHeaders(500, -1)
        } else if (exchange.requestURI.path == "/speed/download") {
            exchange.sendResponseHeaders(200, SPEED_BYTES.toLong())
            repeat(SPEED_BYTES / chunk.size) {
                exchange.responseBody.write(chunk)
                exchange.responseBody.flush()
                Thread.sleep(5)
            }
        } else if (exchange.requestURI.path == "/speed/upload") {
            var size = 0L
            while (true) {
                val read = exchange.requestBody.read(chunk)
                if (read < 0) break
                size += read
                Thread.sleep(5)
            }
            val answer = size.toString().toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.write(answer)
        } else {
            exchange.sendResponseHeaders(404, -1)
        }
        exchange.close()
    }

    fun stop() = server.stop(0)

    companion object {
        const val SPEED_BYTES = 256 * 1024

        fun start(): Backend = Backend().apply {
            server.createContext("/") { handle(it) }
            server.createContext("/speed/") { speed(it) }
            server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            server.start()
        }
    }
}
