// Stand-in for the app's server: a small HTTP server on 127.0.0.1 (port: system property
// backend.port, the same setting as R.string.base_endpoint) answering the endpoints of the app's
// Retrofit interfaces from each request.
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Locale

object Backend {
    private var server: HttpServer? = null
    private val gson = Gson()
    private val files = ConcurrentHashMap<String, ByteArray>()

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
        val request = exchange.requestBody.readBytes()
        val path = exchange.requestURI.path
        if (path.startsWith("/files/")) return file(exchange, path.removePrefix("/files/"))
        val form = form(request.decodeToString())
        val parts by lazy { parts(exchange, request) }
        val (status, body) = when ("${exchange.requestMethod} $path") {
            "GET /ip-info" -> ipInfo(exchange)
            "POST /users/register" -> register(form)
            "POST /devices/info" -> deviceInfo(form)
            "POST /enhance/full" -> enhance(exchange, parts, RenderingHints.VALUE_INTERPOLATION_BICUBIC)
            "POST /enhance/standard" -> enhance(exchange, parts, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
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

    // Multipart form fields by name (bytes kept through ISO-8859-1).
    private fun parts(exchange: HttpExchange, body: ByteArray): Map<String, ByteArray> {
        val boundary = "--" + exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "")
        return String(body, Charsets.ISO_8859_1).split(boundary).mapNotNull { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1)
            name?.to(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    private fun image(bytes: ByteArray?): BufferedImage? = bytes?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() }

    // Results are kept in memory and fetched back at /files/<name>.
    private fun store(exchange: HttpExchange, image: BufferedImage): String {
        val name = "${UUID.randomUUID()}.png"
        files[name] = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return "http://${exchange.requestHeaders.getFirst("Host")}/files/$name"
    }

    private fun file(exchange: HttpExchange, name: String) {
        val bytes = files[name] ?: return exchange.sendResponseHeaders(404, -1)
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // The input image upscaled by zoom_factor; full enhancement interpolates bicubically.
    private fun enhance(exchange: HttpExchange, parts: Map<String, ByteArray>, interpolation: Any): Pair<Int, Any> {
        val zoom = parts["zoom_factor"]?.decodeToString()?.toIntOrNull() ?: return 400 to mapOf("error" to "no zoom_factor")
        val input = image(parts["input_image"]) ?: return 400 to mapOf("error" to "no readable input_image")
        val output = BufferedImage(input.width * zoom, input.height * zoom, BufferedImage.TYPE_INT_ARGB)
        output.createGraphics().apply {
            setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation)
            drawImage(input, 0, 0, output.width, output.height, null)
            dispose()
        }
        return 200 to mapOf("outputImages" to listOf(store(exchange, output)))
    }

    private fun digest(algorithm: String, text: String) =
        BigInteger(1, MessageDigest.getInstance(algorithm).digest(text.toByteArray())).toString(16)
}
