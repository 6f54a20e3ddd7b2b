package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R

// View bindings of the dialog layouts, in the form ScreenLambda builds them; inflate finds each view.

class DialogConfirmBinding(val root: LinearLayout, val tvCancel: TextView, val tvConfirm: TextView, val tvContent: TextView, val tvTitle: TextView, val vCancel: LinearLayout, val vConfirm: LinearLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater) = inflater.inflate(R.layout.dialog_confirm, null, false).let {
            DialogConfirmBinding(it as LinearLayout, it.requireViewById(R.id.tvCancel), it.requireViewById(R.id.tvConfirm), it.requireViewById(R.id.tvContent), it.requireViewById(R.id.tvTitle), it.requireViewById(R.id.vCancel), it.requireViewById(R.id.vConfirm))
        }
    }
}

class ActionSelectEnhanceModeDialogBinding(val root: ScrollView, val ibClose: ImageButton, val ivSelectedImage: AppCompatImageView, val layoutFree: LinearLayout, val layoutPro: ConstraintLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater) = inflater.inflate(R.layout.action_select_enhance_mode_dialog, null, false).let {
            ActionSelectEnhanceModeDialogBinding(it as ScrollView, it.requireViewById(R.id.ibClose), it.requireViewById(R.id.ivSelectedImage), it.requireViewById(R.id.layoutFree), it.requireViewById(R.id.layoutPro))
        }
    }
}

class ErrorPopupBinding(val root: ConstraintLayout, val imgMain: ImageView, val tvContent: TextView, val tvTitle: TextView, val vGoSetting: LinearLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater) = inflater.inflate(R.layout.error_popup, null, false).let {
            ErrorPopupBinding(it as ConstraintLayout, it.requireViewById(R.id.imgMain), it.requireViewById(R.id.tvContent), it.requireViewById(R.id.tvTitle), it.requireViewById(R.id.vGoSetting))
        }
    }
}

class LoadingDialogBinding(val root: ConstraintLayout, val vContent: TextView, val vSpinner: ImageView) {
    companion object {
        fun inflate(inflater: LayoutInflater) = inflater.inflate(R.layout.loading_dialog, null, false).let {
            LoadingDialogBinding(it as ConstraintLayout, it.requireViewById(R.id.vContent), it.requireViewById(R.id.vSpinner))
        }
    }
}

class DialogPermissionBinding(val root: ConstraintLayout, val vCancel: LinearLayout, val vGoSetting: LinearLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater) = inflater.inflate(R.layout.dialog_permission, null, false).let {
            DialogPermissionBinding(it as ConstraintLayout, it.requireViewById(R.id.vCancel), it.requireViewById(R.id.vGoSetting))
        }
    }
}

class DownloadEnhanceImageSelectionDialogBinding(val root: ConstraintLayout, val divider: View, val divider2: View, val tvSale: TextView, val vFree: ConstraintLayout, val vPro: ConstraintLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater) = inflater.inflate(R.layout.download_enhance_image_selection_dialog, null, false).let {
            DownloadEnhanceImageSelectionDialogBinding(it as ConstraintLayout, it.requireViewById(R.id.divider), it.requireViewById(R.id.divider2), it.requireViewById(R.id.tvSale), it.requireViewById(R.id.vFree), it.requireViewById(R.id.vPro))
        }
    }
}

class DialogCommonBinding(val root: LinearLayout, val ivIcon: ImageView, val tvContent: TextView, val tvTitle: TextView, val vPrimary: AppCompatButton, val vSecondary: AppCompatButton) {
    companion object {
        fun inflate(inflater: LayoutInflater) = inflater.inflate(R.layout.dialog_common, null, false).let {
            DialogCommonBinding(it as LinearLayout, it.requireViewById(R.id.ivIcon), it.requireViewById(R.id.tvContent), it.requireViewById(R.id.tvTitle), it.requireViewById(R.id.vPrimary), it.requireViewById(R.id.vSecondary))
        }
    }
}

class SaveImageSuccessDialogBinding(val root: ConstraintLayout, val vContent: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater) = inflater.inflate(R.layout.save_image_success_dialog, null, false).let {
            SaveImageSuccessDialogBinding(it as ConstraintLayout, it.requireViewById(R.id.vContent))
        }
    }
}
