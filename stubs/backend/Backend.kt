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
import java.util.Base64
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
        "wifi/connection" to { _ -> state["wifi_connection"] },
        "tool/setting" to { _ -> toolSetting() },
        "app/new_version" to { _ -> state["app_version"].asJsonObject.deepCopy().apply { addProperty("url", link(get("url").asString)) } },
        "user/clear" to { _ -> state.remove("user"); null },
    )

    /** The user page's settings; the head image is the user's, and gone once the user is cleared. */
    private fun toolSetting(): JsonObject = state["tool_setting"].asJsonObject.deepCopy().apply {
        addProperty("user_img", state["user"]?.asJsonObject?.get("head_img")?.asString?.let(::link) ?: "")
        getAsJsonArray("about_list").forEach { row ->
            row.asJsonObject.apply { addProperty("url", link(get("url").asString)); addProperty("img", link(get("img").asString)) }
        }
    }

    /** The full address of a file this server serves under files/. */
    private fun link(path: String): String = if (path.isEmpty()) "" else baseUrl + path

    /** Serves a file of the state's "files" (text, or base64 for binary content) at /files/<name>. */
    private fun serveFile(exchange: HttpExchange) {
        val file = state["files"].asJsonObject[exchange.requestURI.path.removePrefix("/files/")]?.asJsonObject
        if (failing || file == null) {
            exchange.sendResponseHeaders(if (failing) 500 else 404, -1)
            exchange.close()
            return
        }
        val bytes = if (file.has("base64")) Base64.getDecoder().decode(file["base64"].asString)
        else file["text"].asString.toByteArray()
        exchange.responseHeaders.add("Content-Type", file["content_type"].asString)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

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

    private fun reply(result: Any?): String = Gson().toJson(mapOf("code" to 200, "msg" to "ok", "result" to result))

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
            server.createContext("/files/") { serveFile(it) }
            server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            server.start()
        }
    }
}
