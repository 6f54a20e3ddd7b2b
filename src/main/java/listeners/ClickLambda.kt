/*
 * Handles Epoxy model clicks by reading the Effect at the clicked position in items and passing
 * its style to the restyle view model held in target.
 */
package listeners

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.screen.restyle.RestyleActivity

/** The app's Epoxy click lambdas merged under one class; kind 16: the clicked restyle style is chosen. */
class ClickLambda(val kind: Int, val items: List<*>, val target: Any) : OnModelClickListener<EpoxyModel<*>, View> {
    override fun onClick(model: EpoxyModel<*>, parentView: View, clickedView: View, position: Int) {
        // items must hold Effect values indexed like the models, and an effect with a null styleId
        // leaves the click ignored.
        val styleId = (items[position] as Effect).styleId ?: return
        (target as RestyleActivity).viewModel.selectStyle(styleId)
    }
}
