/*
 * Does the bitmap work behind the background editor. It reads an image from a path, a content uri
 * or a web address, paints the cut-out over a solid colour or over a fitted, transformed and
 * blurred image, and writes the result through ImageRepository. Loading runs on the IO dispatcher
 * and turns every failure into null. Both compositing functions draw the foreground unscaled at
 * the origin, so the output always has the foreground's size.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import app.remove.subscription.ImageRepository
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import transform.TransformInfo

/** The background editor's image work: loading, laying the cut-out over a background, and saving. */
class EditBackgroundRepository(private val imageRepository: ImageRepository) {

    /** The image at url (a file path, a file or content uri, or an http address), or null. */
    suspend fun loadBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
        // Any failure, such as a stream that cannot be opened or data that does not decode, yields
        // null; a decoded image is copied to a mutable ARGB_8888 bitmap so that callers can draw
        // on it.
        runCatching {
            val uri = Uri.parse(url)
            // Any scheme other than http, https or content is read as a file, from the uri's path,
            // or from url itself when the uri has no path.
            when (uri.scheme) {
                "http", "https" -> URL(url).openStream()
                "content" -> imageRepository.context.contentResolver.openInputStream(uri)
                else -> File(uri.path ?: url).inputStream()
            }!!.use { BitmapFactory.decodeStream(it) }?.copy(Bitmap.Config.ARGB_8888, true)
        }.getOrNull()
    }

    /** The cut-out over the colour, the colour's alpha scaled by opacity (0 to 100). */
    fun applyColorBackground(foreground: Bitmap, colorHex: String, opacity: Float): Bitmap {
        val color = Color.parseColor(colorHex)
        // opacity scales the colour's own alpha: "#80FF0000" (alpha 128) at opacity 50 gives 64,
        // and opacity 100 keeps 128.
        val alpha = (Color.alpha(color) * opacity / 100f).toInt()
        return Bitmap.createBitmap(foreground.width, foreground.height, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply {
                // Keeps the RGB bits and puts the new alpha in the top byte; the cut-out drawn
                // next lets the colour show through its transparent parts.
                drawColor(color and 0xFFFFFF or (alpha shl 24))
                drawBitmap(foreground, 0f, 0f, null)
            }
        }
    }

    /** The cut-out over the image at url, which fills the frame, is moved by transform and blurred by blur (0 to 100). */
    suspend fun applyImageBackground(url: String, foreground: Bitmap, transform: TransformInfo?, blur: Float): Bitmap? {
        val background = loadBitmap(url) ?: return null
        val (w, h) = foreground.width to foreground.height
        // Cover scaling: the larger ratio makes the background at least as large as the frame on
        // both sides. Example: a 1000x500 frame over a 500x500 image gives max(2, 1) = 2, so the
        // image becomes 1000x1000.
        val fill = maxOf(w.toFloat() / background.width, h.toFloat() / background.height)
        val matrix = Matrix().apply {
            postScale(fill, fill)
            // Centres the scaled image; in the example above, x = (1000 - 1000) / 2 = 0 and y =
            // (500 - 1000) / 2 = -250.
            postTranslate((w - background.width * fill) / 2, (h - background.height * fill) / 2)
            // The user transform acts about the frame's centre after the fit. Its translation is
            // given in view pixels and rescaled to bitmap pixels, e.g. 100 px in a 500 px wide
            // view on a 1000 px bitmap moves 200 px.
            transform?.let {
                postScale(it.scale, it.scale, w / 2f, h / 2f)
                postRotate(it.rotation, w / 2f, h / 2f)
                postTranslate(it.translationX * w / it.viewWidth, it.translationY * h / it.viewHeight)
            }
        }
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Bitmap filtering smooths the scaled and rotated background.
        Canvas(result).drawBitmap(background, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        // The radius grows with blur and the shorter side: blur 100 on a 1000 px short side gives
        // 1000 / 20 = 50 px, and blur 0 gives radius 0, which boxBlur returns unchanged.
        val blurred = boxBlur(result, (blur / 100f * minOf(w, h) / 20).toInt())
        // The cut-out is drawn onto the blurred bitmap itself; when the radius is below 1, that
        // bitmap is result.
        Canvas(blurred).drawBitmap(foreground, 0f, 0f, null)
        return blurred
    }

    /** Each pixel the mean of the square of side 2 * radius + 1 around it: a row pass, then a column pass. */
    private fun boxBlur(bitmap: Bitmap, radius: Int): Bitmap {
        // A radius below 1 returns the input bitmap itself, not a copy.
        if (radius < 1) return bitmap
        val (w, h) = bitmap.width to bitmap.height
        var pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
        // Two passes: (1, 0) samples along the row, then (0, 1) down the column, reading the first
        // pass's output through source.
        for ((dx, dy) in listOf(1 to 0, 0 to 1)) {
            val source = pixels
            pixels = IntArray(w * h) { i ->
                val (x, y) = i % w to i / w
                // Per-channel sums reach at most 255 * (2 * radius + 1), well inside Int; the mean
                // is then truncated by integer division.
                val sums = IntArray(4)
                for (k in -radius..radius) {
                    // Samples past an edge are clamped to the edge pixel, so borders repeat
                    // instead of fading.
                    val p = source[(y + k * dy).coerceIn(0, h - 1) * w + (x + k * dx).coerceIn(0, w - 1)]
                    // Splits ARGB into bytes: c = 0 is alpha (shift 24) through c = 3, which is
                    // blue (shift 0).
                    for (c in 0..3) sums[c] += p ushr (24 - 8 * c) and 255
                }
                (0..3).fold(0) { acc, c -> acc or (sums[c] / (2 * radius + 1) shl (24 - 8 * c)) }
            }
        }
        // A bitmap built from an int array is immutable, so the copy is what lets the caller draw
        // the cut-out onto it.
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
    }

    /** Saves under Pictures/RemoveBackground as PNG or JPEG; the file's path, or null. */
    fun saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat): String? = runCatching {
        val png = format == Bitmap.CompressFormat.PNG
        // The name carries the current time in millis, so saves at different milliseconds get
        // distinct names.
        val path = imageRepository.saveBitmap(bitmap, "RemoveBackground", "IMG_${System.currentTimeMillis()}.${if (png) "png" else "jpg"}")
        // For JPEG the file at the returned path is rewritten at quality 95; for PNG it stays as
        // ImageRepository wrote it. An exception from either write makes the result null.
        if (!png) File(path).outputStream().use { bitmap.compress(format, 95, it) }
        path
    }.getOrNull()
}
