// androidx.viewbinding.ViewBindings under the shrunk name the tree uses, arguments (id, view).
package h3

import android.view.View

object ViewBindings {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = androidx.viewbinding.ViewBindings.findChildViewById(view, id)
}

object ViewFinder {
    @JvmStatic
    fun findOptionalView(id: Int, view: View): View? = androidx.viewbinding.ViewBindings.findChildViewById(view, id)
}
