/*
 * Builds the intent that opens the image picker, carrying the target service name as an extra.
 */
package app.companions

import android.content.Context
import android.content.Intent
import ixvelio.app.remove.screen.picker.ImagePickerActivity

object ImagePickerIntents {
    /** The picker, which opens the screen of [service] with the picked image. */
    @JvmStatic
    fun newIntent(context: Context, service: String): Intent =
        Intent(context, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.EXTRA_SERVICE, service)
}
