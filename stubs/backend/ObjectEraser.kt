// Stand-in for the server's object scan and erase (part of the backend stand-in): objects are the
// connected regions that differ from the background colour; erasing fills masked pixels from their
// unmasked neighbours, ring by ring.
package backend

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.abs

object ObjectEraser {
    private val sessions = mutableMapOf<String, BufferedImage>()

    fun scan(body: Map<*, *>): Pair<Int, Any> {
        val sessionId = body["session_id"] as String?
        val image = sessionId?.let { sessions[it] }
            ?: (body["original_preview_image"] as String?)?.let(::decode)
            ?: return 400 to mapOf("error" to "no image")
        val id = sessionId ?: UUID.randomUUID().toString().also { sessions[it] = image }
        val masks = regions(image).map(::encode)
        val objects = masks.mapIndexed { i, mask -> mapOf("id" to "$i", "mask" to mask) }
        return 200 to mapOf("session_id" to id, "detected_objects" to objects, "mask" to masks, "having_wire" to false)
    }

    fun erase(form: Map<String, String>): Pair<Int, Any> {
        val image = form["original_image"]?.let(::decode) ?: return 400 to mapOf("error" to "no image")
        val w = image.width
        val h = image.height
        val masked = BooleanArray(w * h)
        listOf("mask_base", "mask_brush", "mask_objects", "mask_wire", "mask_text").mapNotNull { form[it]?.ifEmpty { null } }.forEach { m ->
            val mask = decode(m)
            for (y in 0 until minOf(h, mask.height)) for (x in 0 until minOf(w, mask.width)) {
                if ((mask.getRGB(x, y) ushr 24) > 0 && (mask.getRGB(x, y) and 0xFFFFFF) != 0) masked[y * w + x] = true
            }
        }
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        for (y in 0 until h) for (x in 0 until w) out.setRGB(x, y, image.getRGB(x, y))
        var left = masked.count { it }
        while (left > 0) {
            val ring = (0 until w * h).filter { masked[it] && neighbours(it, w, h).any { n -> !masked[n] } }
            if (ring.isEmpty()) break
            val colours = ring.map { p -> average(neighbours(p, w, h).filter { !masked[it] }.map { out.getRGB(it % w, it / w) }) }
            ring.forEachIndexed { i, p -> out.setRGB(p % w, p / w, colours[i]); masked[p] = false }
            left -= ring.size
        }
        val id = form["session_id"]?.ifEmpty { null } ?: UUID.randomUUID().toString()
        sessions[id] = out
        return 200 to mapOf("session_id" to id, "image" to encode(out))
    }

    /** Regions of at least 1/500 of the image whose colour is away from the border's commonest one. */
    private fun regions(image: BufferedImage): List<BufferedImage> {
        val w = image.width
        val h = image.height
        val border = (0 until w).flatMap { listOf(image.getRGB(it, 0), image.getRGB(it, h - 1)) } +
            (0 until h).flatMap { listOf(image.getRGB(0, it), image.getRGB(w - 1, it)) }
        val background = border.groupingBy { it and 0xFFFFFF }.eachCount().maxBy { it.value }.key
        val fore = BooleanArray(w * h) { distance(image.getRGB(it % w, it / w), background) > 48 }
        val seen = BooleanArray(w * h)
        val result = mutableListOf<BufferedImage>()
        for (start in 0 until w * h) {
            if (!fore[start] || seen[start]) continue
            val region = mutableListOf(start)
            seen[start] = true
            var i = 0
            while (i < region.size) {
                neighbours(region[i++], w, h).filter { fore[it] && !seen[it] }.forEach { seen[it] = true; region += it }
            }
            if (region.size * 500 < w * h) continue
            result += BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB).apply { region.forEach { setRGB(it % w, it / w, -1) } }
        }
        return result
    }

    private fun neighbours(p: Int, w: Int, h: Int): List<Int> {
        val x = p % w
        val y = p / w
        return listOfNotNull(if (x > 0) p - 1 else null, if (x < w - 1) p + 1 else null, if (y > 0) p - w else null, if (y < h - 1) p + w else null)
    }

    private fun distance(a: Int, b: Int) = (0..16 step 8).sumOf { abs((a shr it and 255) - (b shr it and 255)) }

    private fun average(colours: List<Int>): Int {
        val channel = { s: Int -> colours.sumOf { it ushr s and 255 } / colours.size }
        return (channel(24) shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
    }

    private fun decode(base64: String): BufferedImage = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(base64)))

    private fun encode(image: BufferedImage): String =
        Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
}
