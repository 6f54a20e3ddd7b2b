/*
 * Takes the image picker's result for the background editor and sends a chosen uri to the main
 * view model for processing. A cancelled pick gives null and changes nothing.
 */
package ff

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** Another picked image is sent for its cut-out. */
class PickImageResultListener(private val fragment: RemoveBackgroundMainEditorFragment, private val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        result?.let { fragment.mainViewModel.processImage(it) }
    }
}
