/*
 * Shows one short toast per show call, logs the builder's launch event when there is one, and can
 * cancel the last toast.
 */
package widget

import android.app.Activity
import android.widget.Toast
import app.remove.bindings.ToastBuilder

/** Shows the builder's message as a toast and logs its launch event. */
class ToastMessage(private val builder: ToastBuilder) {
    private var toast: Toast? = null

    /** The event logged when the toast is closed by a tap. */
    val toastEvent get() = builder.onTapCloseToastEvent

    fun show(activity: Activity) {
        // Only the latest toast is kept; showing again replaces the reference.
        toast = Toast.makeText(activity, builder.message, Toast.LENGTH_SHORT).apply { show() }
        builder.onLaunchToastEvent?.log()
    }

    /**
     * If no toast has been shown yet, dismiss does nothing.
     */
    fun dismiss() = toast?.cancel()
}
