/*
 * Holders of application services, plus the image and erase helpers. BillingManager reaches the
 * subscription repository through Koin on first use; ImageRemover decodes, scales and writes PNGs;
 * EraseRepository packs an image and its masks as base64 PNGs into an erase request and decodes
 * the image that comes back; PreviewImageStore keeps the picked bitmap for scans without a
 * session.
 */
package app.remove.subscription

import android.app.Activity
import android.app.Application
import ixvelio.app.remove.repository.SubscriptionRepository
import org.koin.core.context.GlobalContext
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ixvelio.app.remove.IxveLioApplication
import android.util.Base64
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.EraseObjectResponse
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.network.model.ScanObjectResponse
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import dq.UserRepository
import kr.AppStorage

class PurchaseStore

/** The erase screens' name for the purchase store. */
typealias EraseUseCase = PurchaseStore

class ProductStore(val application: Application)

class SyncManager(val application: Application, val userRepository: UserRepository, val storage: AppStorage)

class AppStateManager(val application: Application, val purchaseStore: PurchaseStore)

/** The view models' name for the app state manager. */
typealias SettingsRepository = AppStateManager

class BillingManager(val context: Context) {
    /** The repository that holds the store connection and its purchases. */
    val client: SubscriptionRepository by lazy { GlobalContext.get().get() }

    fun initialize(activity: Activity) {
        // The client is resolved from Koin at its first use, so Koin must be started before this
        // runs; a connection starts only when not ready, and the setup result is ignored.
        if (!isReady()) client.billingClient?.startConnection {}
    }

    fun isReady(): Boolean = client.isReady()

    /**
     * Each call wraps the same repository, and load queries the plans again each time.
     */
    fun products() = ProductList(client)

    class ProductList(private val repository: SubscriptionRepository) {
        suspend fun load() = repository.querySubscriptionPlans()
    }
}

/** The onboarding view model's name for the server API it hands its base as the call. */
typealias DailyLimitConfig = dq.ApiService

/** The onboarding view model's name for the app state manager. */
typealias Navigator = AppStateManager

/** The view models' name for the billing manager. */
typealias BillingRepository = BillingManager

class CounterStore

/** The app's image files: decoding, scaling, and saving under the app's files or Pictures/<album>. */
class ImageRemover(val context: Context) {
    /**
     * The stream is closed afterwards; a missing file throws, and undecodable data throws because
     * the null result is returned as non-null.
     */
    fun decodeBitmap(path: String): Bitmap = File(path).inputStream().use(BitmapFactory::decodeStream)

    /** The bitmap scaled so that its longest side is size, or null if that fails. */
    fun resizeBitmap(bitmap: Bitmap, size: Int): Bitmap? = runCatching {
        // Example: 4000×3000 with size 1000 gives scale 0.25 and 1000×750; a bitmap smaller than
        // size is scaled up, and each side stays at least 1 pixel.
        val scale = size.toFloat() / maxOf(bitmap.width, bitmap.height)
        Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }.getOrNull()

    fun storageDir() = File(context.filesDir, "images").apply { mkdirs() }

    fun saveBitmap(bitmap: Bitmap): String {
        val dir = File(context.filesDir, "images").apply { mkdirs() }
        // createTempFile adds a unique part between prefix and suffix, so saves never overwrite
        // each other.
        val file = File.createTempFile("image_", ".png", dir)
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    fun saveBitmap(bitmap: Bitmap, album: String, name: String? = null): String {
        // Files go to the app-specific external Pictures folder, inside the album folder.
        val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), album).apply { mkdirs() }
        // An existing file with the same name is overwritten.
        val file = File(dir, name ?: "IMG_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /**
     * Example: mask 4 or 6 drops the given name for the default; mask 2 keeps it.
     */
    companion object {
        /** The call with defaults as its callers make it: mask bit 4 leaves the name to the default. */
        @JvmStatic
        fun saveBitmap(remover: ImageRemover, bitmap: Bitmap, album: String, name: String?, mask: Int): String =
            remover.saveBitmap(bitmap, album, if (mask and 4 != 0) null else name)
    }
}

typealias ImageRepository = ImageRemover

class SettingsStore

/** The remove-object screen's server calls: object scan and erase, images sent as base64 PNGs. */
class EraseRepository(val context: Context, val eraseApi: dq.ApiService, val useCase: EraseUseCase) {
    val imageStore = PreviewImageStore()

    suspend fun scanObject(request: ScanObjectModel): ScanObjectResponse = eraseApi.scanObject(request)

    suspend fun eraseRequest(
        inputUriString: String, currentSelectedBitmap: Bitmap?, resultUploadUriString: String?, sourceBitmap: Bitmap,
        stylePrompt: String?, styleName: String?, isQuickRemove: Boolean, sessionId: String, maskDetail: List<Bitmap>,
        invertCurrentSelectionList: List<String>, selectedObjects: List<String>, maskBitmapList: Bitmap?
    ): CustomResult<EraseResult> = com.bumptech.glide.c_2.k0 {
        // A current selection, when present, is sent instead of the full source image.
        val input = currentSelectedBitmap ?: sourceBitmap
        // invokeSd is set when a style prompt or style name is given; the brush mask and the
        // merged object masks go in separate fields, and an empty mask list sends no object mask,
        // so union never sees an empty list.
        val response = submitEraseRequest(
            EraseObjectModel(
                invokeSd = stylePrompt != null || styleName != null, sessionId = sessionId,
                originalImage = input.toBase64(), maskBase = null, maskBrush = maskBitmapList?.toBase64(),
                maskObjects = maskDetail.ifEmpty { null }?.let { union(it).toBase64() },
                originalSessionId = sessionId, maskWire = null, maskText = null
            )
        )
        // The answer's image is base64; bytes that are not an image decode to a null bitmap.
        val bytes = Base64.decode(response.image, Base64.DEFAULT)
        // The object masks come first, then the brush mask when there was one.
        EraseResult(response, BitmapFactory.decodeByteArray(bytes, 0, bytes.size), maskDetail + listOfNotNull(maskBitmapList))
    }

    /** The masks laid over each other: a pixel set in any of them is set. */
    private fun union(masks: List<Bitmap>): Bitmap {
        // Every mask is read over the first mask's width and height, so each must be at least that
        // large.
        val width = masks[0].width
        val height = masks[0].height
        val pixels = IntArray(width * height)
        // One buffer is reused, and each read fills it whole.
        val row = IntArray(width * height)
        masks.forEach { mask ->
            mask.getPixels(row, 0, width, 0, 0, width, height)
            // A pixel with nonzero alpha is copied, so alpha 0x80 counts; later masks overwrite
            // earlier ones where both are set, and pixels set in none stay 0, fully transparent.
            row.forEachIndexed { i, p -> if (p ushr 24 != 0) pixels[i] = p }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}

/** One erase's answer, the erased image decoded, and the masks that were erased. */
class EraseResult(val response: EraseObjectResponse, val inputBitmap: Bitmap?, val resultMasks: List<Bitmap>)

/** The picked image that a scan without a session sends. */
class PreviewImageStore {
    /**
     * While this is null, originalPreviewImage returns null too.
     */
    var preview: Bitmap? = null

    fun originalPreviewImage(): String? = preview?.toBase64()
}

/**
 * Compresses to PNG in memory and encodes without line breaks, so the string fits in one JSON
 * field.
 */
fun Bitmap.toBase64(): String =
    Base64.encodeToString(ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray(), Base64.NO_WRAP)
