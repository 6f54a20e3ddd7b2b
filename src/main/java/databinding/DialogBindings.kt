/*
 * Typed holders for the views of each dialog layout, one class per layout; each constructor takes
 * the root and its children already found. Only the save-success binding builds itself: its
 * inflate creates the layout with no parent and then looks up its single child. The other classes
 * are filled in by whoever calls their constructors.
 */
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

// View bindings of the dialog layouts, in the form ScreenLambda builds them.

class DialogConfirmBinding(val root: LinearLayout, val tvCancel: TextView, val tvConfirm: TextView, val tvContent: TextView, val tvTitle: TextView, val vCancel: LinearLayout, val vConfirm: LinearLayout)

class ActionSelectEnhanceModeDialogBinding(val root: ScrollView, val ibClose: ImageButton, val ivSelectedImage: AppCompatImageView, val layoutFree: LinearLayout, val layoutPro: ConstraintLayout)

class ErrorPopupBinding(val root: ConstraintLayout, val imgMain: ImageView, val tvContent: TextView, val tvTitle: TextView, val vGoSetting: LinearLayout)

class LoadingDialogBinding(val root: ConstraintLayout, val vContent: TextView, val vSpinner: ImageView)

class DialogPermissionBinding(val root: ConstraintLayout, val vCancel: LinearLayout, val vGoSetting: LinearLayout)

/**
 * vFree and vPro are the two choices that DownloadEnhanceImageFragment turns into click handlers.
 */
class DownloadEnhanceImageSelectionDialogBinding(val root: ConstraintLayout, val divider: View, val divider2: View, val tvSale: TextView, val vFree: ConstraintLayout, val vPro: ConstraintLayout)

class DialogCommonBinding(val root: LinearLayout, val ivIcon: ImageView, val tvContent: TextView, val tvTitle: TextView, val vPrimary: AppCompatButton, val vSecondary: AppCompatButton)

class SaveImageSuccessDialogBinding(val root: ConstraintLayout, val vContent: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater) = inflater.inflate(R.layout.save_image_success_dialog, null, false).let {
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, and a missing vContent makes requireViewById throw.
            SaveImageSuccessDialogBinding(it as ConstraintLayout, it.requireViewById(R.id.vContent))
        }
    }
}
