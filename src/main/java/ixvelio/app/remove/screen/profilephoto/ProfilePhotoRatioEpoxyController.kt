/*
 * Builds the Epoxy list of print sizes. Any assignment to items, selectedItem or callbacks
 * rebuilds the models, and a tap selects the item and then reports it to callbacks.
 */
package ixvelio.app.remove.screen.profilephoto

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates
import ixvelio.app.remove.data.ProfilePhotoConfig

class ProfilePhotoRatioEpoxyController : EpoxyController() {

    var items: List<ProfilePhotoConfig.ProfilePhotoRatio> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }
    var selectedItem: ProfilePhotoConfig.ProfilePhotoRatio? by Delegates.observable<ProfilePhotoConfig.ProfilePhotoRatio?>(
        null
    ) { _, _, _ -> requestModelBuild() }
    var callbacks: ((ProfilePhotoConfig.ProfilePhotoRatio) -> Unit)? by Delegates.observable<((ProfilePhotoConfig.ProfilePhotoRatio) -> Unit)?>(
        null
    ) { _, _, _ -> requestModelBuild() }

    override fun buildModels() {
        colorViews()
    }

    private fun colorViews() {
        if (items.isEmpty()) {
            return
        }

        items.forEach { item ->
            RatioItemViewModel_().apply {
                id(item.toString())
                // Highlighting uses equality, so a size set from code, like the one matched to the
                // image, marks a chip only if it equals a listed item.
                selected(item == selectedItem)
                item(item)
                onClickListener { _, _, _, _ ->
                    selectedItem = item
                    callbacks?.invoke(item)
                }
            }.addTo(this)
        }
    }
}
