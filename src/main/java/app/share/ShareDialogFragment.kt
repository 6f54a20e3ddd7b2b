/*
 * Shows a centered, title-less share popup, logs its launch to Firebase Analytics and wires the
 * close, share and exit controls to ShareDialogClickListener instances told apart by index.
 * onCreateView builds the DialogShareBinding and stores it in binding. onViewCreated then reads
 * that field to attach the listeners, and onDestroyView clears it, so the field is set only while
 * the view exists.
 */
package app.share

import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R

class ShareDialogFragment : DialogFragment() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView; onViewCreated skips all
     * wiring when it is null.
     */
    var binding: up.DialogShareBinding? = null

    var onDismissAction: Function0<Any?>? = null

    companion object
    {
        // Index given to the close button's listener; share and exit use the literal indexes 1 and
        // 2.
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the style and the no-title
        // flag to apply.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
        // Runs on every onCreate, so a recreation after a configuration change logs another launch
        // event, each with an empty parameter bundle.
        Firebase.analytics.logEvent(
            "POPUP_SHARE_APP_LAUNCH", Bundle()
        )
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // The safe calls leave the background unchanged when there is no dialog or window.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        val view = inflater.inflate(R.layout.dialog_share, container, false)
        // Looks up every view of the layout; the first missing one is reported below
        var id = R.id.btnClose
        val btnClose = h3.ViewBindings.findChildViewById(R.id.btnClose, view) as ImageButton?
        if (btnClose != null) {
            id = R.id.btnExit
            val btnExit = h3.ViewBindings.findChildViewById(R.id.btnExit, view) as LinearLayout?
            if (btnExit != null) {
                id = R.id.btnShare
                val btnShare = h3.ViewBindings.findChildViewById(R.id.btnShare, view) as LinearLayout?
                if (btnShare != null) {
                    id = R.id.ivShareImage
                    val ivShareImage = h3.ViewBindings.findChildViewById(R.id.ivShareImage, view) as ImageView?
                    if (ivShareImage != null) {
                        id = R.id.tvCancel
                        val tvCancel = h3.ViewBindings.findChildViewById(R.id.tvCancel, view) as TextView?
                        if (tvCancel != null) {
                            id = R.id.tvConfirm
                            val tvConfirm = h3.ViewBindings.findChildViewById(R.id.tvConfirm, view) as TextView?
                            if (tvConfirm != null) {
                                id = R.id.tvShareBody
                                val tvShareBody = h3.ViewBindings.findChildViewById(R.id.tvShareBody, view) as TextView?
                                if (tvShareBody != null) {
                                    id = R.id.tvShareTitle
                                    val tvShareTitle = h3.ViewBindings.findChildViewById(R.id.tvShareTitle, view) as TextView?
                                    if (tvShareTitle != null) {
                                        // The cast requires the inflated root to be a
                                        // ConstraintLayout. The binding is stored before its root
                                        // is returned, so onViewCreated can reach it.
                                        return up.DialogShareBinding(
                                            view as ConstraintLayout, btnClose, btnExit, btnShare, ivShareImage,
                                            tvCancel, tvConfirm, tvShareBody, tvShareTitle
                                        ).also {
                                            binding = it
                                        }.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last view tried, which is the first missing one: if btnShare is
        // absent, id is R.id.btnShare and the message names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field keeps the binding from holding on to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Each listener receives this fragment plus an index: 0 for close, 1 for share, 2 for
            // exit.
            btnClose.setOnClickListener(
                ShareDialogClickListener(
                    this@ShareDialogFragment, DEFAULT_INDEX
                )
            )
            btnShare.setOnClickListener(
                ShareDialogClickListener(
                    this@ShareDialogFragment, 1
                )
            )
            // The exit button gets its listener even though it is hidden right after; with
            // visibility GONE it takes no space and receives no clicks.
            btnExit.setOnClickListener(
                ShareDialogClickListener(
                    this@ShareDialogFragment, 2
                )
            )
            // Hide the exit button
            btnExit.visibility = android.view.View.GONE
        }
    }
}
