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
        "tool/setting" to { _ -> toolSetting() },
        "app/new_version" to { _ -> state["app_version"].asJsonObject.deepCopy().apply { addProperty("url", link(get("url").asString)) } },
        "user/clear" to { _ -> state.remove("user"); null },
        "walk/floating_hb" to { _ -> claim("floating_hb") },
        "walk/ad_reward" to { _ -> claim("ad_reward") },
        "walk/reward_video" to { f -> rewardVideo(f["task"] ?: "") },
        "walk/energy_recover" to { _ -> walkUser().addProperty("lives", state["rewards"].asJsonObject["max_lives"].asInt); walkUser() },
        "walk/new_user_red" to { _ -> claimMoney("new_user_red") },
        "walk/baiyuan_open" to { _ -> claimMoney("baiyuan") },
        "walk/cash_red_open" to { _ -> claimMoney("cash_red") },
        "walk/lmk_withdraw" to { _ -> lmkWithdraw() },
        "walk/withdraw_info" to { _ -> withdrawInfo() },
        "walk/withdraw" to { f -> withdraw(f["money"], f["type"]) },
        "walk/task_withdraw" to { f -> taskWithdraw(f) },
        "walk/withdraw_records" to { _ -> JsonObject().apply { add("list", wallet.getAsJsonArray("records")) } },
        "walk/rta_target" to { _ -> JsonObject() },
        "walk/rta_info" to { _ -> rtaInfo() },
        "walk/rta_withdraw" to { _ -> rtaWithdraw() },
        "walk/verify_captcha" to { f -> captchaVerify(f["validate"], f["captcha_id"]) },
        "walk/phone_verify" to { f -> phoneLogin(f["token"], f["access_code"]) },
        "walk/sms_send" to { f -> smsSend(f["phone"]) },
        "walk/sms_verify" to { f -> smsVerify(f["phone"], f["code"]) },
        "walk/bind_wx" to { f -> bindWx(f["code"]) },
        "walk/ali_auth" to { _ -> JsonObject().apply { addProperty("auth_str", "apiname=com.alipay.account.auth&target_id=" + System.nanoTime()) } },
        "walk/bind_ali" to { f -> bindAli(f["auth_code"]) },
    )

    private fun walkUser(): JsonObject = state["walk_user"].asJsonObject

    /** Adds a reward's gold while it has claims left today; null (code 200, no reward) once they are used up. */
    private fun claim(name: String): JsonObject? {
        val reward = state["rewards"].asJsonObject[name].asJsonObject
        if (reward["remain"].asInt <= 0) return null
        reward.addProperty("remain", reward["remain"].asInt - 1)
        val gold = reward["gold"].asInt
        walkUser().addProperty("gold", walkUser()["gold"].asInt + gold)
        return JsonObject().apply { addProperty("gold", gold); addProperty("user_gold", walkUser()["gold"].asInt); addProperty("reward", true) }
    }

    /** A red packet of money, paid once: later claims answer with no money. */
    private fun claimMoney(name: String): JsonObject {
        val packet = state["rewards"].asJsonObject[name].asJsonObject
        val money = if (packet["claimed"].asBoolean) 0.0 else packet["money"].asDouble
        packet.addProperty("claimed", true)
        walkUser().addProperty("money", Math.round((walkUser()["money"].asDouble + money) * 100) / 100.0)
        return JsonObject().apply { addProperty("money", money); addProperty("user_money", walkUser()["money"].asDouble) }
    }

    /** A video task's gold, given once: the task is then done. */
    private fun rewardVideo(task: String): JsonObject? {
        val row = state["rewards"].asJsonObject["video_tasks"].asJsonObject[task]?.asJsonObject ?: return null
        if (row["done"].asBoolean) return null
        row.addProperty("done", true)
        walkUser().addProperty("gold", walkUser()["gold"].asInt + row["gold"].asInt)
        return JsonObject().apply { addProperty("gold", row["gold"].asInt); addProperty("user_gold", walkUser()["gold"].asInt) }
    }

    /** The zero-threshold withdraw pays out the whole balance, from 0.01 up. */
    private fun lmkWithdraw(): Any {
        val money = walkUser()["money"].asDouble
        if (money < 0.01) return Refusal(-1, "余额不足0.01元")
        walkUser().addProperty("money", 0.0)
        return JsonObject().apply { addProperty("money", money.toString()) }
    }

    /** An answer the server refuses: the envelope carries its code and message. */
    private class Refusal(val code: Int, val msg: String)

    /** The walk user's withdraw account (the balance is the walk user's money): bound accounts, the checks a withdraw asks for, withdraw records. */
    private val wallet: JsonObject get() = state["wallet"].asJsonObject

    /** The withdraw dialog's data: balance, bindings, and whether a captcha or phone check is still due. */
    private fun withdrawInfo(): JsonObject = JsonObject().apply {
        add("money", walkUser()["money"])
        for (key in listOf("bind_wx", "bind_ali", "captcha_id", "verify_mode")) add(key, wallet[key])
        addProperty("is_verify_captcha", !wallet["captcha_passed"].asBoolean)
        addProperty("is_verify_phone", !wallet["phone_verified"].asBoolean)
    }

    /** Pays [moneyField] out of the balance to WeChat (type 1) or Alipay (type 2); above the balance it is refused. */
    private fun withdraw(moneyField: String?, type: String?): Any {
        val money = moneyField?.toDoubleOrNull() ?: return Refusal(400, "提现金额有误")
        val balance = walkUser()["money"].asDouble
        return when {
            money <= 0 -> Refusal(400, "提现金额有误")
            !wallet[if (type == "2") "bind_ali" else "bind_wx"].asBoolean -> Refusal(400, "请先绑定提现账号")
            money > balance + 1e-9 -> Refusal(400, "余额不足，当前余额" + balance + "元")
            else -> {
                walkUser().addProperty("money", Math.round((balance - money) * 100) / 100.0)
                record(money, type)
            }
        }
    }

    /** A task's withdraw: step 1 checks it, step 2 pays the task's money; each task (rule_id) pays once. */
    private fun taskWithdraw(f: Map<String, String>): Any {
        val money = f["money"]?.toDoubleOrNull() ?: return Refusal(400, "提现金额有误")
        val done = wallet.getAsJsonArray("task_withdrawn")
        if (done.any { it.asString == f["rule_id"] }) return Refusal(400, "该任务已提现")
        if (f["step"] != "2") return JsonObject().apply { addProperty("money", money); addProperty("type", payName(f["type"])) }
        done.add(f["rule_id"])
        return record(money, f["type"])
    }

    private fun payName(type: String?) = if (type == "2") "支付宝" else "微信"

    /** Adds a withdraw record (newest first) and answers the withdraw result. */
    private fun record(money: Double, type: String?): JsonObject {
        val row = JsonObject().apply {
            addProperty("money", money); addProperty("type", payName(type)); addProperty("status", "已到账")
            addProperty("time", System.currentTimeMillis())
        }
        val records = wallet.getAsJsonArray("records")
        val list = com.google.gson.JsonArray().apply { add(row); addAll(records) }
        wallet.add("records", list)
        return row.deepCopy().apply {
            addProperty("payType", if (type == "2") 2 else 1); addProperty("risk", 0); addProperty("riskTips", "")
            addProperty("contact_tips", 1); addProperty("wechat_account", "")
        }
    }

    /** The RTA target grant's money, empty once it is paid. */
    private fun rtaInfo(): JsonObject = JsonObject().apply {
        val rta = state["rta"].asJsonObject
        addProperty("money", if (rta["paid"].asBoolean) "" else rta["money"].asString)
    }

    /** The RTA target grant: paid once, as a withdraw record; the money is not taken from the balance. */
    private fun rtaWithdraw(): Any {
        val rta = state["rta"].asJsonObject
        if (rta["paid"].asBoolean) return Refusal(400, "奖励已领取")
        rta.addProperty("paid", true)
        return record(rta["money"].asDouble, "1")
    }

    /** A captcha pass is valid for the wallet's captcha id with a non-empty validate string. */
    private fun captchaVerify(validate: String?, captchaId: String?): JsonObject {
        val ok = !validate.isNullOrEmpty() && captchaId == wallet["captcha_id"].asString
        if (ok) wallet.addProperty("captcha_passed", true)
        return JsonObject().apply { addProperty("result", ok) }
    }

    /** One-key phone check: the operator's token and access code vouch for the phone. */
    private fun phoneLogin(token: String?, accessCode: String?): Any {
        if (token.isNullOrEmpty() || accessCode.isNullOrEmpty()) return Refusal(657226, "一键验证失败，请使用短信验证")
        wallet.addProperty("phone_verified", true)
        return JsonObject()
    }

    /** Sends a 4-digit code to an 11-digit phone (kept in the state as the SMS would carry it). */
    private fun smsSend(phone: String?): Any {
        if (phone == null || !phone.matches(Regex("1\\d{10}"))) return Refusal(400, "请输入正确的手机号")
        val code = (1000 + java.util.Random().nextInt(9000)).toString()
        wallet.getAsJsonObject("sms").addProperty(phone, code)
        return JsonObject()
    }

    private fun smsVerify(phone: String?, code: String?): Any {
        val sent = wallet.getAsJsonObject("sms")[phone ?: ""]?.asString
        if (sent == null || sent != code) return Refusal(400, "验证码错误")
        wallet.addProperty("phone_verified", true)
        wallet.addProperty("phone", phone)
        return JsonObject()
    }

    /** The SMS code last sent to [phone] (what the user reads on the phone). */
    fun smsCode(phone: String): String? = synchronized(this) { wallet.getAsJsonObject("sms")[phone]?.asString }

    private fun bindWx(code: String?): Any {
        if (code.isNullOrEmpty()) return Refusal(400, "微信授权失败")
        wallet.addProperty("bind_wx", true)
        return JsonObject().apply { addProperty("nickname", "微信用户"); addProperty("openid", "o" + code.hashCode()) }
    }

    private fun bindAli(authCode: String?): Any {
        if (authCode.isNullOrEmpty()) return Refusal(400, "支付宝授权失败")
        wallet.addProperty("bind_ali", true)
        return JsonObject()
    }

    /** The wallet's balance now. */
    fun balance(): Double = synchronized(this) { walkUser()["money"].asDouble }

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

    private fun reply(result: Any?): String =
        if (result is Refusal) Gson().toJson(mapOf("code" to result.code, "msg" to result.msg))
        else Gson().toJson(mapOf("code" to 200, "msg" to "ok", "result" to result))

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
