// Stand-in for the app's server: a small HTTP server on 127.0.0.1 (port: system property
// backend.port, the same setting as R.string.base_endpoint) answering the endpoints of the app's
// Retrofit interfaces from each request.
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Locale

object Backend {
    private var server: HttpServer? = null
    private val gson = Gson()

    fun start() {
        val port = System.getProperty("backend.port", "47615").toInt()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { answer(it) } }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val text = exchange.requestBody.readBytes().decodeToString()
        val form = form(text)
        val (status, body) = when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
            "GET /ip-info" -> ipInfo(exchange)
            "POST /users/register" -> register(form)
            "POST /devices/info" -> deviceInfo(form)
            "POST /objects/scan" -> ObjectEraser.scan(gson.fromJson(text, Map::class.java))
            "POST /objects/erase" -> ObjectEraser.erase(form)
            else -> 404 to mapOf("error" to "no such endpoint")
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun form(body: String): Map<String, String> = body.split('&').filter { '=' in it }.associate {
        val (key, value) = it.split('=', limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    // A caller on this machine's own addresses is in this machine's country.
    private fun ipInfo(exchange: HttpExchange): Pair<Int, Any> {
        val address = exchange.remoteAddress.address
        if (!address.isLoopbackAddress && !address.isSiteLocalAddress) return 404 to mapOf("error" to "unknown address")
        return 200 to mapOf("ip" to address.hostAddress, "country" to Locale.getDefault().country)
    }

    // The token is a digest of the device's fields; it expires in 30 days.
    private fun register(form: Map<String, String>): Pair<Int, Any> {
        val required = listOf("fcm_id", "app_id", "os_version", "app_version", "device_name")
        val missing = required.filter { form[it].isNullOrEmpty() }
        if (missing.isNotEmpty()) return 400 to mapOf("error" to "missing $missing")
        val token = digest("SHA-256", form.toSortedMap().entries.joinToString("&"))
        return 200 to mapOf("token" to token, "exp" to System.currentTimeMillis() / 1000 + 30 * 24 * 3600)
    }

    // The device hash must be the MD5 of the fields the app joins into it.
    private fun deviceInfo(form: Map<String, String>): Pair<Int, Any> {
        val fields = listOf("device_id", "platform_name", "user_id", "country", "timestamp", "phone_name", "os_version", "app_version")
        val hash = digest("MD5", fields.joinToString("|") { form[it].orEmpty() }).take(32)
        val valid = hash == form["device_hash"]
        return (if (valid) 200 else 400) to mapOf("valid" to valid, "device_id" to form["device_id"].orEmpty())
    }

    private fun digest(algorithm: String, text: String) =
        BigInteger(1, MessageDigest.getInstance(algorithm).digest(text.toByteArray())).toString(16)
}
