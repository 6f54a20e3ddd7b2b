package ixvelio.app.remove.screen.picker

import androidx.appcompat.app.AppCompatActivity
import app.share.PermissionRationaleDialog

/** The screen a permission check reports to. */
class PermissionHost(@JvmField val activity: AppCompatActivity) {
    /** A rationale dialog is already up on this screen. */
    fun isShowing() = activity.supportFragmentManager.fragments.any { it is PermissionRationaleDialog }
}

/** ScreenLambda's name for the permission host. */
typealias PickerHost = PermissionHost
