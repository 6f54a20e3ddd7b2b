/*
 * Binds the restoration result layout's root view and its before-after slider.
 */
package app.binding

import android.view.View
import app.widget.BeforeAfterSlider
import ixvelio.app.remove.R

class FragmentRestorationImageResultBinding(val root: View, val beforeAfterImageSlider: BeforeAfterSlider) {
    companion object {
        /**
         * requireViewById throws if the slider id is absent.
         */
        fun bind(view: View) = FragmentRestorationImageResultBinding(view, view.requireViewById(R.id.beforeAfterImageSlider))
    }
}
