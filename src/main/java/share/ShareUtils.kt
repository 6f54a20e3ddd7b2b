/*
 * Shares a file through a content URI from the app's file provider and grants the receiving app
 * read access to it.
 */
package share

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import video.ShareTarget

object ShareUtils {
    /** Sends the file at [path] to [target], or lets the user choose an app. */
    @JvmStatic
    fun shareFile(context: Context, path: String, mimeType: String, target: ShareTarget) {
        // getUriForFile throws IllegalArgumentException if the path lies outside the provider's
        // configured folders.
        val uri = FileProvider.getUriForFile(context, "ixvelio.app.remove.fileprovider", File(path))
        // A null package name, as ShareTarget.ANY has, leaves the intent open to any app that
        // matches.
        val send = Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setPackage(target.packageName)
        // NEW_TASK lets the chooser start even when context is not an activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
