/*
 * A dialog fragment that inflates its view through ScreenLambda case 7 and wires its two buttons
 * in onCreateView.
 */
package app.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.remove.bindings.ScreenLambda
import databinding.DialogPermissionBinding

/** Tells why the app needs a permission the user denied (dialog_permission); go to settings runs dismissListener, cancel only closes it. */
class PermissionRationaleDialog : DialogFragment() {
    /**
     * Set by the host; a fragment recreated by the system is a new instance with this null, so go
     * to settings then only closes it.
     */
    @JvmField
    var dismissListener: (() -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ScreenLambda(this, 7)() as DialogPermissionBinding
        binding.vGoSetting.setOnClickListener {
            dismissListener?.invoke()
            dismiss()
        }
        binding.vCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
