// androidx.viewbinding.ViewBindings.findChildViewById under the shrunk name ScreenLambda uses, arguments (id, view).
package views

import android.view.View

object ViewFinder {
    @JvmStatic
    fun find(id: Int, view: View): View? = androidx.viewbinding.ViewBindings.findChildViewById(view, id)
}
