package ixvelio.app.remove.screen.picker

import androidx.activity.ComponentActivity

/**
 * Placeholder until the picker (issue 10) comes in: home starts it with the service to open.
 */
class ImagePickerActivity : ComponentActivity() {
    companion object {
        const val EXTRA_SERVICE = "BUNDLE_SERVICE"
    }
}
