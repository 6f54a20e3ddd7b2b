/*
 * Builds the Epoxy list of background color swatches from colors. Any assignment to colors,
 * selectedItem or callbacks triggers a rebuild, and a tap marks that swatch selected before
 * passing its color string to callbacks.
 */
package ixvelio.app.remove.screen.profilephoto

import com.airbnb.epoxy.EpoxyController
import components.ColorItemViewModel_
import kotlin.properties.Delegates

class ProfilePhotoColorEpoxyController : EpoxyController() {

    var colors: List<String> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var selectedItem: String? by Delegates.observable<String?>(null) { _, _, _ -> requestModelBuild() }
    var callbacks: ((String) -> Unit)? by Delegates.observable<((String) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        colorViews()
    }

    private fun colorViews() {
        if (colors.isEmpty()) {
            return
        }

        colors.forEach { color ->
            ColorItemViewModel_().apply {
                // The color string is the model id, so duplicate strings in the config would give
                // two models the same id.
                id(color)
                selected(color == selectedItem)
                color(color)
                eachSize(40f)
                onClickListener { _, _, _, _ ->
                    selectedItem = color
                    callbacks?.invoke(color)
                }
            }.addTo(this)
        }
    }
}
