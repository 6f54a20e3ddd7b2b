package app.remove.subscription

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ixvelio.app.remove.IxveLioApplication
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

class BillingManager(val context: Context)

/** The view models' name for the billing manager. */
typealias BillingRepository = BillingManager

class CounterStore

/** The app's image files: decoding, scaling and saving under the app's files. */
class ImageRepository {
    fun decodeBitmap(path: String): Bitmap = File(path).inputStream().use(BitmapFactory::decodeStream)

    /** The bitmap scaled so that its longest side is size, or null if that fails. */
    fun resizeBitmap(bitmap: Bitmap, size: Int): Bitmap? = runCatching {
        val scale = size.toFloat() / maxOf(bitmap.width, bitmap.height)
        Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }.getOrNull()

    fun saveBitmap(bitmap: Bitmap): String {
        val dir = File(IxveLioApplication.context.filesDir, "images").apply { mkdirs() }
        val file = File.createTempFile("image_", ".png", dir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }
}

class SettingsStore

class EraseRepository(val context: Context, val eraseApi: dq.ApiService, val imageStore: EraseUseCase)
