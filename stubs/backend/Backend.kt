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
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.Random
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
        "walk/floating_hb" to { _ -> claim("floating_hb") },
        "walk/ad_reward" to { _ -> claim("ad_reward") },
        "walk/reward_video" to { f -> rewardVideo(f["task"] ?: "") },
        "walk/energy_recover" to { _ -> walkUser().addProperty("lives", state["rewards"].asJsonObject["max_lives"].asInt); walkUser() },
        "walk/new_user_red" to { _ -> claimMoney("new_user_red") },
        "walk/baiyuan_open" to { _ -> claimMoney("baiyuan") },
        "walk/cash_red_open" to { _ -> claimMoney("cash_red") },
        "walk/lmk_withdraw" to { _ -> lmkWithdraw() },
        "walk/user_info" to { _ -> homeUserInfo() },
        "walk/task_list" to { _ -> JsonObject().apply { add("data", JsonObject().apply { add("list", home()["tasks"].asJsonArray.deepCopy().apply {
            first { it.asJsonObject["rule_id"].asInt == 1 }.asJsonObject.add("bmCgStatus", answer["bmCgStatus"])
        }) }) } },
        "walk/header_tasks" to { _ -> home()["header_tasks"] },
        "walk/task_reward" to { f -> taskReward(f["task_id"] ?: "") },
        "walk/red_reward" to { f -> bubbleReward(f["task_id"] ?: "") },
        "walk/money_red_reward" to { _ -> lmkReward("") },
        "walk/lmk_double" to { f -> lmkReward(f["did"] ?: "") },
        "walk/power_reward" to { _ -> claim("power") },
        "walk/step_record" to { _ -> claim("step_waiting")?.apply { addProperty("homeStep", true) } },
        "walk/step_reward" to { _ -> claim("step")?.apply { addProperty("homeStep", true) } },
        "walk/step_video_reward" to { _ -> claim("step_video") },
        "walk/calendar_gold" to { _ -> claim("calendar") },
        "walk/sign_in" to { _ -> signIn() },
        "walk/withdraw_info" to { _ -> home()["withdraw_info"].asJsonObject.deepCopy().apply {
            addProperty("money", walkUser()["money"].asDouble)
            if (answer["bind_wx"].asBoolean) addProperty("bind_wx", true)
            if (answer["bind_zfb"].asBoolean) addProperty("bind_ali", true)
        } },
        "walk/withdraw_records" to { _ -> JsonObject().apply { add("list", state["withdraw_records"]) } },
        "walk/rta_info" to { _ -> JsonObject().apply { addProperty("money", if (rta["paid"].asBoolean) "" else rta["money"].asString) } },
        "walk/rta_withdraw" to { _ -> rtaWithdraw() },
        "walk/ali_auth" to { _ -> JsonObject().apply { addProperty("auth_str", "apiname=com.alipay.account.auth&target_id=" + System.nanoTime()) } },
        "walk/withdraw" to { f -> walkWithdraw(f["money"]?.toDoubleOrNull() ?: 0.0, f["type"] ?: "") },
        "walk/task_withdraw" to { f -> taskWithdraw(f["rule_id"] ?: "", f["step"] ?: "", f["type"] ?: "") },
        "walk/bai_yuan" to { _ -> JsonObject() },
        "walk/task_click" to { _ -> JsonObject() },
        "walk/rta_target" to { _ -> JsonObject() },
        "walk/config" to { _ -> JsonObject() },
        "walk/app_config" to { _ -> appConfig() },
        "answer/wallet" to { _ -> answer.deepCopy().apply { addProperty("money", BigDecimal.valueOf(balance()).setScale(2).toPlainString()) } },
        "answer/withdraw" to { f -> withdraw(rule(f["withdraw_id"]).get("money").asString, f["step"] == "2", f["type"] ?: "") },
        "answer/withdraw_money" to { f -> withdraw(f["money"] ?: "0", true, f["type"] ?: "") },
        "answer/sign_up" to { _ -> answer.addProperty("bmCgStatus", 2); null },
        "answer/take_lives" to { _ -> takeLives() },
        "answer/qy" to { _ -> answer["qy"].asJsonObject.deepCopy().apply { add("bm_cg_status", answer["bmCgStatus"]); add("bm_surplus_count", answer["lives"]) } },
        "answer/home" to { _ -> JsonObject().apply {
            add("bind_wx", answer["bind_wx"]); add("bind_ali", answer["bind_zfb"])
            add("withdraw_money", answer["withdraw_money"])
            addProperty("ctivity_rules_link", link(answer["ctivity_rules_link"].asString))
        } },
        "answer/tasks" to { f -> JsonObject().apply { add("taskList", answer["tasks"].asJsonObject[f["type"]] ?: JsonArray()) } },
        "answer/take_task" to { f -> takeTask(f["id"]) },
        "user/bind_wx" to { f -> bind("bind_wx", f["code"]) },
        "user/bind_alipay" to { f -> bind("bind_zfb", f["code"]) },
        "captcha/verify" to { f -> verifyCaptcha(f["validate"]) },
        "user/verify_phone" to { f ->
            if (f["token"].isNullOrEmpty() || f["access_code"].isNullOrEmpty()) throw Refusal(400, "号码认证失败")
            passed("is_verify_phone"); JsonObject().apply { addProperty("result", true) }
        },
        "sms/send" to { f -> sendSms(f["phone"] ?: "") },
        "sms/verify" to { f ->
            if (f["code"].isNullOrEmpty() || smsCodes[f["phone"]] != f["code"]) throw Refusal(400, "验证码错误")
            passed("is_verify_phone"); null
        },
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
        if (money < 0.01) throw Refusal(-1, "余额不足0.01元")
        walkUser().addProperty("money", 0.0)
        return JsonObject().apply { addProperty("money", money.toString()) }
    }

    private fun home(): JsonObject = state["walk_home"].asJsonObject

    /** The home header's user: the profile and switches, with the gold and cash the user has now (the first-withdraw guide until a withdraw). */
    private fun homeUserInfo(): JsonObject = JsonObject().apply {
        add("data", home()["user"].asJsonObject.deepCopy().apply {
            addProperty("gold", walkUser()["gold"].asInt)
            addProperty("xjhb_money", walkUser()["money"].asDouble)
            addProperty("pfhb_icon", link(get("pfhb_icon").asString))
            addProperty("power_remain", state["rewards"].asJsonObject["power"].asJsonObject["remain"].asInt)
            addProperty("first_tx_switch", state["withdraw_records"].asJsonArray.size() == 0)
            add("sign_data", signData())
        })
    }

    /** The app's config: the Wi-Fi pages' ad switches from the data file and the user's part (the new-user packet is on until it is claimed); the claims' ad switch stays off. */
    private fun appConfig(): JsonObject = JsonObject().apply {
        state["wifi_ad"].asJsonObject.entrySet().forEach { (name, value) -> add(name, value) }
        add("userData", JsonObject().apply {
            val packet = state["rewards"].asJsonObject["new_user_red"].asJsonObject
            addProperty("money", packet["money"].asString + "元")
            addProperty("nuserRedSwitch", if (packet["claimed"].asBoolean) 0 else 1)
            addProperty("nuser_red_time", 30)
            add("bmCgStatus", answer["bmCgStatus"])
            add("bind_wx", home()["user"].asJsonObject["bind_wx"])
        })
    }

    private fun sign(): JsonObject = state["rewards"].asJsonObject["sign"].asJsonObject

    /** The sign-in week: the days signed so far, and today the first day not signed before today. */
    private fun signData(): JsonObject {
        val signed = sign()["signed"].asInt
        val today = if (sign()["signed_today"].asBoolean) signed - 1 else signed
        val days = sign()["days"].asJsonArray
        return JsonObject().apply {
            add("daily_gold", JsonArray().apply {
                days.forEachIndexed { i, gold ->
                    add(JsonObject().apply {
                        addProperty("day", i + 1); addProperty("gold", gold.asInt); addProperty("jlsp_num", 0)
                        addProperty("is_today", i == today); addProperty("is_signed", if (i < signed) 1 else 0)
                    })
                }
            })
            addProperty("signed_finish", signed >= days.size())
        }
    }

    /** Signs today in with today's gold; a second sign-in the same day (or past the week) gives nothing. */
    private fun signIn(): JsonObject? {
        val signed = sign()["signed"].asInt
        val days = sign()["days"].asJsonArray
        if (sign()["signed_today"].asBoolean || signed >= days.size()) return null
        sign().addProperty("signed", signed + 1)
        sign().addProperty("signed_today", true)
        return goldGiven(days[signed].asInt)
    }

    private fun goldGiven(gold: Int): JsonObject {
        walkUser().addProperty("gold", walkUser()["gold"].asInt + gold)
        return JsonObject().apply { addProperty("gold", gold); addProperty("user_gold", walkUser()["gold"].asInt); addProperty("reward", true) }
    }

    /** A daily task's gold, once, while its reward is ready (status 1); the task is then claimed (2). */
    private fun taskReward(ruleId: String): Any {
        val task = home()["tasks"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["rule_id"].asString == ruleId }
            ?: throw Refusal(-1, "任务不存在")
        if (task["status"].asInt != 1) throw Refusal(-1, "任务奖励已领取")
        task.addProperty("status", 2)
        return goldGiven(task["gold"].asInt)
    }

    /** A header bubble's gold while it is not cooling down; it then cools down for its cooldown seconds. */
    private fun bubbleReward(taskId: String): Any {
        val bubble = home()["header_tasks"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["task_id"].asString == taskId }
            ?: throw Refusal(-1, "任务不存在")
        if (bubble["times"].asInt > 1) throw Refusal(-1, "红包冷却中")
        bubble.addProperty("times", bubble["cooldown"].asInt)
        return goldGiven(bubble["gold"].asInt)
    }

    /** The zero-threshold red packet's money; a double ([did] set) is paid once per packet. */
    private fun lmkReward(did: String): Any {
        val lmk = state["rewards"].asJsonObject["lmk"].asJsonObject
        val doubled = lmk.getAsJsonArray("doubled")
        if (did.isNotEmpty() && doubled.any { it.asString == did }) throw Refusal(-1, "已翻倍")
        if (did.isNotEmpty()) doubled.add(did)
        val money = lmk["money"].asDouble
        walkUser().addProperty("money", Math.round((walkUser()["money"].asDouble + money) * 100) / 100.0)
        return JsonObject().apply {
            addProperty("money", money.toString()); addProperty("user_money", walkUser()["money"].asDouble)
            addProperty("lmkHongBao", true); addProperty("did", "lmk" + doubled.size()); addProperty("reward", true)
        }
    }

    /** A cash withdraw within the balance lowers it; one above the balance is refused. */
    private fun walkWithdraw(money: Double, type: String): Any {
        val balance = walkUser()["money"].asDouble
        if (money <= 0 || money > balance) throw Refusal(-1, "余额不足，提现失败")
        walkUser().addProperty("money", Math.round((balance - money) * 100) / 100.0)
        record(money, type)
        return JsonObject().apply { addProperty("money", money.toString()); addProperty("type", type); addProperty("contact_tips", 1) }
    }

    /** Adds a withdraw record, newest first: amount, where it went (type 2 Alipay, else WeChat), state, time. */
    private fun record(money: Double, type: String) {
        val row = JsonObject().apply {
            addProperty("money", money); addProperty("type", if (type == "2") "支付宝" else "微信")
            addProperty("status", "已到账"); addProperty("time", System.currentTimeMillis())
        }
        state.add("withdraw_records", JsonArray().apply { add(row); addAll(state["withdraw_records"].asJsonArray) })
    }

    private val rta: JsonObject get() = state["rta"].asJsonObject

    /** The RTA target grant, paid once to WeChat; it is a grant, not taken from the balance. */
    private fun rtaWithdraw(): JsonObject {
        if (rta["paid"].asBoolean) throw Refusal(-1, "奖励已领取")
        rta.addProperty("paid", true)
        record(rta["money"].asDouble, "1")
        return JsonObject().apply { addProperty("money", rta["money"].asString) }
    }

    /** The user's one balance (the walk and answer pages alike), and the SMS code last sent to [phone] (what the user reads on the phone). */
    fun balance(): Double = synchronized(this) { walkUser()["money"].asDouble }

    fun smsCode(phone: String): String? = synchronized(this) { smsCodes[phone] }

    /** A task row's withdraw: step 1 accepts it, step 2 pays the task's money once. */
    private fun taskWithdraw(ruleId: String, step: String, type: String): Any {
        val task = home()["tasks"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["rule_id"].asString == ruleId }
        if (task == null || task["status"].asInt != 1) throw Refusal(-1, "任务不可提现")
        if (step == "2") {
            task.addProperty("status", 2)
            record(task["money"].asDouble, type)
        }
        return JsonObject().apply { addProperty("money", task["money"].asDouble.toString()); addProperty("type", type) }
    }


    /** An operation's refusal: the envelope carries [code] and the message instead of a result. */
    class Refusal(val code: Int, message: String) : Exception(message)

    private val answer: JsonObject get() = state["answer"].asJsonObject
    private val smsCodes = mutableMapOf<String, String>()
    private var captchaFails = 0

    private fun rule(id: String?): JsonObject = answer["level_withdraw"].asJsonObject["rule_list"].asJsonArray
        .map { it.asJsonObject }.firstOrNull { it["withdraw_id"].asString == id } ?: throw Refusal(404, "提现档位不存在")

    /** Checks [money] against the balance; [pay] takes it off and records it. Amounts in cents, as money is counted. */
    private fun withdraw(money: String, pay: Boolean, type: String): JsonObject {
        val cents = BigDecimal(money).movePointRight(2).toLong()
        val balance = BigDecimal.valueOf(balance()).movePointRight(2).toLong()
        if (cents <= 0 || cents > balance) throw Refusal(400, "账户余额不足")
        if (pay) {
            walkUser().addProperty("money", (balance - cents) / 100.0)
            record(money.toDouble(), type)
        }
        return JsonObject().apply {
            addProperty("money", money)
            addProperty("withdraw_tips_title", if (pay) "提现成功" else "")
            addProperty("withdraw_tips", if (pay) "预计2小时内到账" else "")
        }
    }

    private fun takeLives(): JsonObject {
        val left = answer["video_day_num"].asInt
        if (left <= 0) throw Refusal(400, "可领取的体力值已领取完毕！")
        answer.addProperty("video_day_num", left - 1)
        answer.addProperty("lives", answer["lives"].asInt + 1)
        return JsonObject().apply { add("lives", answer["lives"]) }
    }

    /** Claims a done task once: its reward goes onto the balance. */
    private fun takeTask(id: String?): JsonObject {
        val task = answer["tasks"].asJsonObject.entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }
            .firstOrNull { it["id"].asString == id } ?: throw Refusal(404, "任务不存在")
        if (task["status"].asInt != 1) throw Refusal(400, "任务不可领取")
        task.addProperty("status", 2)
        walkUser().addProperty("money", BigDecimal.valueOf(balance()).add(BigDecimal(task["red"].asString)).toDouble())
        return task
    }

    private fun bind(account: String, code: String?): Any? {
        if (code.isNullOrEmpty()) throw Refusal(400, "授权失败")
        answer.addProperty(account, true)
        return null
    }

    /** A non-empty token passes; the third empty (failed) one ends the captcha for the day. */
    private fun verifyCaptcha(validate: String?): JsonObject {
        if (!validate.isNullOrEmpty()) return JsonObject().apply { addProperty("result", true) }.also { passed("is_verify_captcha") }
        captchaFails++
        if (captchaFails >= 3) throw Refusal(4031, "验证次数过多，请明日再试")
        throw Refusal(4030, "验证失败")
    }

    /** The walk withdraws ask for a check ([flag] set in the seed) until the user has passed it once. */
    private fun passed(flag: String) {
        (listOf(home()["withdraw_info"]) + home()["tasks"].asJsonArray).map { it.asJsonObject }
            .filter { it.has(flag) }.forEach { it.addProperty(flag, false) }
    }

    private fun sendSms(phone: String): Any? {
        if (!Regex("1[3-9]\\d{9}").matches(phone)) throw Refusal(400, "手机号不正确")
        smsCodes[phone] = (100000 + Random().nextInt(900000)).toString()
        return null
    }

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
            else -> 200 to synchronized(this) {
                try {
                    reply(operation(fields))
                } catch (refusal: Refusal) {
                    Gson().toJson(mapOf("code" to refusal.code, "msg" to refusal.message, "result" to null))
                }
            }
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
