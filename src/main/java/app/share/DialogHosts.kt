/*
 * Dialog subclasses that build their whole content in init: each takes its binding from
 * ScreenLambda with a fixed case, fills the texts, wires the buttons and sets the binding's root
 * as the content view. A button with a callback runs it before dismissing. The last three names
 * are aliases for existing dialog classes.
 */
package app.share

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import androidx.core.view.isVisible
import app.premium.PremiumManager
import app.remove.bindings.ScreenLambda
import databinding.ActionSelectEnhanceModeDialogBinding
import databinding.DialogCommonBinding
import databinding.DialogConfirmBinding
import databinding.ErrorPopupBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

// The app's dialogs, whose views ScreenLambda binds (cases 3 to 9) from the host's layoutInflater.

/** dialog_confirm: content under an optional title; confirm (its label, or OK) runs onConfirm, cancel (its label, or Cancel) runs onCancel. */
class ConfirmDialogHost(
    context: Context, title: String?, content: String, confirm: String?, cancel: String?, onConfirm: () -> Unit, onCancel: () -> Unit
) : Dialog(context) {
    init {
        // Case 3 must yield a DialogConfirmBinding, or the cast throws.
        val binding = ScreenLambda(this, 3)() as DialogConfirmBinding
        binding.tvTitle.text = title
        // Hidden rather than left blank when there is no title.
        binding.tvTitle.isVisible = title != null
        binding.tvContent.text = content
        // Labels are only set when given, so null keeps the layout's own text.
        confirm?.let { binding.tvConfirm.text = it }
        cancel?.let { binding.tvCancel.text = it }
        binding.vConfirm.setOnClickListener { onConfirm(); dismiss() }
        binding.vCancel.setOnClickListener { onCancel(); dismiss() }
        setContentView(binding.root)
    }
}

/** action_select_enhance_mode_dialog: free runs onEnhance; pro opens the plans for a free user and runs onEnhance for a premium one; close runs onClose. */
class EnhanceModeDialogHost(context: Context, image: Bitmap?, onEnhance: () -> Unit, onClose: () -> Unit) : Dialog(context) {
    init {
        // Case 4 must yield an ActionSelectEnhanceModeDialogBinding, or the cast throws.
        val binding = ScreenLambda(this, 4)() as ActionSelectEnhanceModeDialogBinding
        binding.ivSelectedImage.setImageBitmap(image)
        binding.layoutFree.setOnClickListener { onEnhance(); dismiss() }
        // Premium is checked at each click rather than once, and a free user's click starts the
        // plans screen while this dialog stays open.
        binding.layoutPro.setOnClickListener {
            if (PremiumManager.isPremium()) {
                onEnhance()
                dismiss()
            } else {
                context.startActivity(Intent(context, PremiumPlanActivity::class.java))
            }
        }
        binding.ibClose.setOnClickListener { onClose(); dismiss() }
        // Back and outside taps can't close it, so it leaves only through its buttons.
        setCancelable(false)
        setContentView(binding.root)
    }
}

/** error_popup: the error's message under an optional title; its one button, labelled [button], closes it and runs onClick. */
class ErrorPopupHost(context: Context, title: String?, content: String, button: String, onClick: () -> Unit) : Dialog(context) {
    init {
        val binding = ScreenLambda(this, 5)() as ErrorPopupBinding
        binding.tvTitle.text = title
        binding.tvTitle.isVisible = title != null
        binding.tvContent.text = content
        // The label is the TextView tvGoSetting inside vGoSetting; requireViewById throws if it is
        // absent.
        binding.vGoSetting.requireViewById<TextView>(R.id.tvGoSetting).text = button
        binding.vGoSetting.setOnClickListener { onClick(); dismiss() }
        setContentView(binding.root)
    }
}

/** dialog_common: a message with a primary button that closes it and runs onPrimary, and a secondary one that only closes it. */
class CommonDialogHost(context: Context, content: String, primary: String, secondary: String, onPrimary: () -> Unit) : Dialog(context) {
    init {
        // Case 9 must yield a DialogCommonBinding, or the cast throws.
        val binding = ScreenLambda(this, 9)() as DialogCommonBinding
        // This host takes no title, so the title view is always hidden.
        binding.tvTitle.isVisible = false
        binding.tvContent.text = content
        binding.vPrimary.text = primary
        binding.vPrimary.setOnClickListener { onPrimary(); dismiss() }
        binding.vSecondary.text = secondary
        binding.vSecondary.setOnClickListener { dismiss() }
        setContentView(binding.root)
    }
}

/** The loading dialog (loading_dialog). */
typealias LoadingDialogHost = common.LoadingDialog

/** The rationale of a denied permission (dialog_permission). */
typealias PermissionDialogHost = PermissionRationaleDialog

/** The download choice (download_enhance_image_selection_dialog). */
typealias ImageSelectionDialogHost = dialog.DownloadEnhanceImageFragment
