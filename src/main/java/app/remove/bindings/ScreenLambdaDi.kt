package app.remove.bindings

import android.content.Intent
import android.net.Uri
import ixvelio.app.remove.screen.picker.PickerHost

/**
 * Stand-in with the one case the image picker reaches (22: the app details settings page), until
 * ScreenLambda.kt (not yet in the build) comes in with its issue; delete this file then.
 */
class ScreenLambda(val target: Any, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val host = target as PickerHost
        intent.data = Uri.fromParts("package", host.activity.getPackageName(), null)
        host.activity.startActivity(intent)
        return Unit
    }
}
