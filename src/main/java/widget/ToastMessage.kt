package widget

import android.app.Activity
import android.widget.Toast
import app.remove.bindings.ToastBuilder

/** Shows the builder's message as a toast and logs its launch event. */
class ToastMessage(private val builder: ToastBuilder) {
    fun show(activity: Activity) {
        Toast.makeText(activity, builder.message, Toast.LENGTH_SHORT).show()
        builder.onLaunchToastEvent?.log()
    }
}
