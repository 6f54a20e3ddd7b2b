/*
 * Adapts a Kotlin lambda into the view's OnClickListener.
 */
package views

import android.view.View

/** Sets onClick as the view's click listener. */
fun View.setClickListener(onClick: (View) -> Unit) {
    setOnClickListener(onClick)
}
