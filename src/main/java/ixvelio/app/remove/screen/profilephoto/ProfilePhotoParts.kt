/*
 * Gathers the profile photo maker's small immutable state types and its helpers. The file helpers
 * place work files in the cache directory. Extension functions and callback classes let
 * ProfilePhotoActivity replace the shown photo, ask whether to retry or close, and save or share
 * the card. Save and share both render the background view to a bitmap inside
 * ProfilePhotoActivity.runWithDownloadCheck.
 */
package ixvelio.app.remove.screen.profilephoto

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import app.share.ConfirmDialogHost
import event.DialogResult
import ixvelio.app.remove.R
import kotlinx.coroutines.flow.update
import java.io.File

data class ProfilePhotoState(val uri: Uri?, val ratio: Float?)

data class ProfileResult(val uri: Uri?)

/**
 * The defaults, NONE with no result, describe the state before any processing.
 */
data class ProfileEvent(val state: ProcessState = ProcessState.NONE, val result: ProfileResult? = null)

enum class ProcessState { NONE, COMPLETED, BAN }

enum class PreviewAlignment { TOP, BOTTOM }

data class UsageState(val remainingCount: Int?)

object RetryRequested : DialogResult()

object CloseRequested : DialogResult()

/** The picked image's file helpers: its size, the fallback image and the files of the results. */
class ImageFileManager(private val context: Context) {
    /**
     * The name is fixed, so every call points at the same file and a new write replaces the old
     * one.
     */
    fun defaultImageFile() = File(context.cacheDir, "profile_photo_origin.jpg")

    /**
     * Putting nanoTime in the name gives each result its own file, so earlier results are not
     * overwritten.
     */
    fun resultFile() = File(context.cacheDir, "profile_photo_${System.nanoTime()}.png")

    /** Width and height of the image, or null when it can't be read. */
    fun getImageSize(uri: Uri): Pair<Int, Int>? = runCatching {
        // inJustDecodeBounds fills outWidth and outHeight without decoding any pixels.
        // decodeStream returns null here, so the size is read from the options.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it, null, options) }
        // A stream that is not an image leaves the sizes at 0 or -1 and gives null. So does any
        // exception caught by runCatching, including the !! on a null stream.
        options.takeIf { it.outWidth > 0 && it.outHeight > 0 }?.let { it.outWidth to it.outHeight }
    }.getOrNull()
}

/** The server's cut-out takes the place of the shown photo. */
fun ProfilePhotoActivity.applyResult(uri: Uri?) {
    // A null state stays null; otherwise only the uri changes and the ratio is kept.
    viewModel._imageState.update { it?.copy(uri = uri) }
}

/** Asks whether to try the image again or to close the screen. */
fun ProfilePhotoActivity.showSelection(result: ProfileResult?, title: String?, body: String?) {
    // A null body falls back to the generic failure text. The two buttons send RetryRequested or
    // CloseRequested to onEvent.
    ConfirmDialogHost(this, title, body ?: getString(R.string.profile_photo_failed), getString(R.string.profile_photo_retry), getString(R.string.common_close),
        { onEvent(RetryRequested) }, { onEvent(CloseRequested) }).show()
}

/** Runs the action the download dialog was shown for. */
class DownloadDialogCallback(val activity: ProfilePhotoActivity, val f: () -> Unit) : () -> Unit {
    override fun invoke() = f()
}

/**
 * drawToBitmap needs the view to be laid out, and it captures the view at its on-screen pixel
 * size, not at the source image's size.
 */
private fun ProfilePhotoActivity.cardImage(): Bitmap = binding.imBackground.drawToBitmap()

/** Saves the card, photo on its colour at its size, to the gallery. */
class SaveAction(val activity: ProfilePhotoActivity) : (View) -> Unit {
    // Nothing inside the block runs except through runWithDownloadCheck.
    override fun invoke(view: View) = ProfilePhotoActivity.runWithDownloadCheck(activity) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "profile_photo_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // The !! turns a refused insert into an exception.
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // JPEG at quality 95. JPEG stores no alpha, so any transparent pixels in the card are
        // flattened.
        activity.contentResolver.openOutputStream(uri)!!.use { activity.cardImage().compress(Bitmap.CompressFormat.JPEG, 95, it) }
        Toast.makeText(activity, R.string.profile_photo_saved, Toast.LENGTH_SHORT).show()
    }
}

/** Shares the card as a JPEG. */
class ShareAction(val activity: ProfilePhotoActivity) : (View) -> Unit {
    override fun invoke(view: View) = ProfilePhotoActivity.runWithDownloadCheck(activity) {
        // The name is fixed, so each share overwrites the previous shared file.
        val file = File(activity.cacheDir, "profile_photo_share.jpg")
        file.outputStream().use { activity.cardImage().compress(Bitmap.CompressFormat.JPEG, 95, it) }
        val uri = FileProvider.getUriForFile(activity, "ixvelio.app.remove.fileprovider", file)
        // The read grant lets the receiving app open this content URI.
        val send = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null title makes the system show the chooser with its default title.
        activity.startActivity(Intent.createChooser(send, null))
    }
}
