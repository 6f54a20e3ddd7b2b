// Stand-in for the app's server: a small HTTP server on 127.0.0.1 (port: system property
// backend.port, the same setting as R.string.base_endpoint) answering the endpoints of the app's
// Retrofit interfaces from each request.
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.AlphaComposite
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.util.UUID
import kotlin.math.abs
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.IIOImage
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
        val form by lazy { form(request.decodeToString()) }
        val parts by lazy { parts(exchange, request) }
        val (status, body) = when ("${exchange.requestMethod} $path") {
            "GET /ip-info" -> ipInfo(exchange)
            "POST /users/register" -> register(form)
            "POST /devices/info" -> deviceInfo(form)
            "POST /enhance/full" -> enhance(exchange, parts, RenderingHints.VALUE_INTERPOLATION_BICUBIC)
            "POST /enhance/standard" -> enhance(exchange, parts, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
            "POST /anime" -> anime(exchange, parts)
            "POST /restore" -> restore(exchange, parts)
            "GET /restyle/styles" -> 200 to mapOf("styles" to styles.map { (id, style) -> mapOf("styleId" to id, "name" to style.first) })
            "GET /restyle/credits" -> 200 to mapOf("credits" to credits)
            "POST /restyle" -> restyle(exchange, parts)
            "POST /profile-photo", "POST /remove-background" -> profilePhoto(request)
            "GET /backgrounds" -> backgrounds(exchange)
            "POST /objects/scan" -> ObjectEraser.scan(gson.fromJson(request.decodeToString(), Map::class.java))
            "POST /objects/erase" -> ObjectEraser.erase(form)
            else -> 404 to mapOf("error" to "no such endpoint")
        }
        val bytes = body as? ByteArray ?: gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (body is ByteArray) "image/png" else "application/json")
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

    // The token is a digest of the device's fields; it expires in 30 days. fcm_id may be left out,
    // as ApiService.registerUser declares it nullable.
    private fun register(form: Map<String, String>): Pair<Int, Any> {
        val required = listOf("app_id", "os_version", "app_version", "device_name")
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
    private fun store(exchange: HttpExchange, vararg frames: BufferedImage): String {
        val format = if (frames.size == 1) "png" else "gif"
        val name = "${UUID.randomUUID()}.$format"
        val bytes = ByteArrayOutputStream()
        ImageIO.createImageOutputStream(bytes).use { out ->
            val writer = ImageIO.getImageWritersByFormatName(format).next().apply { output = out }
            if (frames.size == 1) writer.write(frames[0]) else {
                writer.prepareWriteSequence(null)
                frames.forEach { writer.writeToSequence(IIOImage(it, null, null), null) }
                writer.endWriteSequence()
            }
        }
        files[name] = bytes.toByteArray()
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

    // The input image with the effect worked on each pixel: cartoon posterizes to four levels a
    // channel, mono turns grey, sketch draws the grey edges dark on white.
    private fun anime(exchange: HttpExchange, parts: Map<String, ByteArray>): Pair<Int, Any> {
        val input = image(parts["input_image"]) ?: return 400 to mapOf("error" to "no readable input_image")
        val effect = parts["effect"]?.decodeToString()
        val grey = { x: Int, y: Int -> input.getRGB(x, y).let { ((it shr 16 and 255) * 30 + (it shr 8 and 255) * 59 + (it and 255) * 11) / 100 } }
        val pixel: (Int, Int) -> Int = when (effect) {
            "cartoon" -> { x, y -> input.getRGB(x, y) and 0xC0C0C0 or 0x202020 }
            "mono" -> { x, y -> grey(x, y) * 0x010101 }
            "sketch" -> { x, y ->
                val edge = abs(grey(x, y) - grey(minOf(x + 1, input.width - 1), minOf(y + 1, input.height - 1)))
                (255 - minOf(255, edge * 4)) * 0x010101
            }
            else -> return 400 to mapOf("error" to "unknown effect $effect")
        }
        val output = BufferedImage(input.width, input.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until input.height) for (x in 0 until input.width) output.setRGB(x, y, pixel(x, y))
        return 200 to mapOf("outputImages" to listOf(store(exchange, output)))
    }

    // Restoration stretches each channel to the full range and smooths noise with a 3x3 mean;
    // option video gives the frames from the input to the restored image.
    private fun restore(exchange: HttpExchange, parts: Map<String, ByteArray>): Pair<Int, Any> {
        val input = image(parts["input_image"]) ?: return 400 to mapOf("error" to "no readable input_image")
        val (w, h) = input.width to input.height
        val rgb = Array(h) { y -> IntArray(w) { x -> input.getRGB(x, y) } }
        val shifts = intArrayOf(16, 8, 0)
        val low = shifts.map { s -> rgb.minOf { row -> row.minOf { it shr s and 255 } } }
        val high = shifts.map { s -> rgb.maxOf { row -> row.maxOf { it shr s and 255 } } }
        val restored = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until h) for (x in 0 until w) {
            restored.setRGB(x, y, shifts.indices.fold(0) { color, c ->
                val near = (-1..1).flatMap { dy -> (-1..1).map { dx -> rgb[(y + dy).coerceIn(0, h - 1)][(x + dx).coerceIn(0, w - 1)] shr shifts[c] and 255 } }
                val value = (near.average().toInt() - low[c]) * 255 / maxOf(1, high[c] - low[c])
                color or (value.coerceIn(0, 255) shl shifts[c])
            })
        }
        val output = when (parts["option"]?.decodeToString()) {
            "image" -> store(exchange, restored)
            "video" -> store(exchange, *Array(8) { i -> blend(input, restored, i / 7f) })
            else -> return 400 to mapOf("error" to "unknown option")
        }
        return 200 to mapOf("outputImages" to listOf(output))
    }

    // Each style works on every pixel's channels; each styled image takes one of the credits.
    private val styles = linkedMapOf<String, Pair<String, (Int, Int, Int) -> Triple<Int, Int, Int>>>(
        "sepia" to ("Sepia" to { r, g, b -> Triple((r * 393 + g * 769 + b * 189) / 1000, (r * 349 + g * 686 + b * 168) / 1000, (r * 272 + g * 534 + b * 131) / 1000) }),
        "negative" to ("Negative" to { r, g, b -> Triple(255 - r, 255 - g, 255 - b) }),
        "warm" to ("Warm" to { r, g, b -> Triple(r + 40, g, b - 40) }),
    )
    private val inputs = ConcurrentHashMap<String, ByteArray>()
    @Volatile private var credits = 20

    // The input comes as input_image (kept under a new image_id) or by its image_id; an input that
    // is no readable image gives no output image.
    private fun restyle(exchange: HttpExchange, parts: Map<String, ByteArray>): Pair<Int, Any> {
        val style = styles[parts["style_id"]?.decodeToString()]?.second ?: return 400 to mapOf("error" to "unknown style_id")
        val id = parts["image_id"]?.decodeToString()
            ?: UUID.randomUUID().toString().also { inputs[it] = parts["input_image"] ?: return 400 to mapOf("error" to "no input_image") }
        val input = image(inputs[id]) ?: return 200 to mapOf("imageId" to id, "outputImage" to "")
        val output = BufferedImage(input.width, input.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until input.height) for (x in 0 until input.width) {
            val rgb = input.getRGB(x, y)
            val (r, g, b) = style(rgb shr 16 and 255, rgb shr 8 and 255, rgb and 255)
            output.setRGB(x, y, (r.coerceIn(0, 255) shl 16) or (g.coerceIn(0, 255) shl 8) or b.coerceIn(0, 255))
        }
        credits--
        return 200 to mapOf("imageId" to id, "outputImage" to store(exchange, output))
    }

    private fun blend(from: BufferedImage, to: BufferedImage, amount: Float) =
        BufferedImage(from.width, from.height, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply {
                drawImage(from, 0, 0, null)
                composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, amount)
                drawImage(to, 0, 0, null)
                dispose()
            }
        }

    // The cut-out: pixels far from the border's mean colour are the subject, the rest turns transparent.
    private fun profilePhoto(request: ByteArray): Pair<Int, Any> {
        val image = ImageIO.read(ByteArrayInputStream(request)) ?: return 400 to mapOf("error" to "not an image")
        val (w, h) = image.width to image.height
        val border = (0 until w).flatMap { listOf(it to 0, it to h - 1) } + (0 until h).flatMap { listOf(0 to it, w - 1 to it) }
        val mean = IntArray(3) { c -> border.sumOf { (x, y) -> image.getRGB(x, y) shr (16 - 8 * c) and 255 } / border.size }
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        for (y in 0 until h) for (x in 0 until w) {
            val rgb = image.getRGB(x, y)
            val distance = (0..2).sumOf { c -> abs((rgb shr (16 - 8 * c) and 255) - mean[c]) }
            if (distance > 60) out.setRGB(x, y, rgb or (255 shl 24))
        }
        return 200 to ByteArrayOutputStream().also { ImageIO.write(out, "png", it) }.toByteArray()
    }

    // Background images drawn here, by category: two colour gradients and two stripe patterns.
    private fun backgrounds(exchange: HttpExchange): Pair<Int, Any> {
        val draw = { pixel: (Int, Int) -> Int ->
            store(exchange, BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB).apply { for (y in 0 until 64) for (x in 0 until 64) setRGB(x, y, pixel(x, y)) })
        }
        val list = listOf(
            Triple("Gradient", "Sunset", draw { _, y -> (255 shl 16) or ((y * 4) shl 8) or 64 }),
            Triple("Gradient", "Sea", draw { x, _ -> (x * 2 shl 8) or 255 }),
            Triple("Pattern", "Stripes", draw { x, _ -> if (x / 8 % 2 == 0) 0x00AA00 else 0xFFFFFF }),
            Triple("Pattern", "Checks", draw { x, y -> if ((x / 8 + y / 8) % 2 == 0) 0x333333 else 0xFFCC00 }),
        )
        return 200 to mapOf("backgrounds" to list.map { (category, name, url) -> mapOf("category" to category, "name" to name, "thumbnail_url" to url, "url" to url) })
    }

    private fun digest(algorithm: String, text: String) =
        BigInteger(1, MessageDigest.getInstance(algorithm).digest(text.toByteArray())).toString(16)
}
