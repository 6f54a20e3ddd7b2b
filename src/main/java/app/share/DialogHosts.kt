package app.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.remove.bindings.ScreenLambda
import databinding.ActionSelectEnhanceModeDialogBinding
import databinding.DialogCommonBinding
import databinding.DialogConfirmBinding
import databinding.DialogPermissionBinding
import databinding.DownloadEnhanceImageSelectionDialogBinding
import databinding.ErrorPopupBinding
import databinding.LoadingDialogBinding

// The dialogs whose views ScreenLambda binds (cases 3 to 9) from the host's layoutInflater.

class ConfirmDialogHost : DialogFragment() {
    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?) = (ScreenLambda(this, 3)() as DialogConfirmBinding).root
}

class EnhanceModeDialogHost : DialogFragment() {
    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?) = (ScreenLambda(this, 4)() as ActionSelectEnhanceModeDialogBinding).root
}

class ErrorPopupHost : DialogFragment() {
    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?) = (ScreenLambda(this, 5)() as ErrorPopupBinding).root
}

class LoadingDialogHost : DialogFragment() {
    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?) = (ScreenLambda(this, 6)() as LoadingDialogBinding).root
}

class PermissionDialogHost : DialogFragment() {
    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?) = (ScreenLambda(this, 7)() as DialogPermissionBinding).root
}

class ImageSelectionDialogHost : DialogFragment() {
    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?) = (ScreenLambda(this, 8)() as DownloadEnhanceImageSelectionDialogBinding).root
}

class CommonDialogHost : DialogFragment() {
    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?) = (ScreenLambda(this, 9)() as DialogCommonBinding).root
}
