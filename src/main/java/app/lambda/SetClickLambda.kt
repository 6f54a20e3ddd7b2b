/*
 * Adapts a Kotlin function into a View click listener, passing the clicked view through.
 */
package app.lambda

import android.view.View

/** A click listener handing the clicked view to [onClick]. */
class SetClickLambda(val kind: Int, val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = onClick.invoke(view)
}
