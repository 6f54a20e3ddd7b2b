/*
 * Feeds the selected album's paged image URIs through an AsyncPagingDataDiffer, and every list
 * change or load-state change simply requests a full rebuild. buildModels reads the differ's
 * current snapshot, so it lists only the pages loaded so far, always after the camera tile. Clicks
 * go through ImagePickerItemCallback with a type number. The companion functions forward an image,
 * camera or empty-tile click to the activity.
 */
package ixvelio.app.remove.screen.picker

import android.net.Uri
import android.view.View
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.ui.epoxy.CameraModel
import app.ui.epoxy.CameraViewHolder
import app.ui.epoxy.EmptyImageModel
import app.ui.epoxy.EmptyImageViewHolder
import app.ui.epoxy.ImageModel
import app.ui.epoxy.ImageViewHolder
import app.ui.epoxy.LoadingModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import gallery.Album

/** The grid of the selected album: the camera tile, then its images page by page. */
class ImagePickerController(val activity: ImagePickerActivity) : EpoxyController() {
    private var album: Album? = null
    private var loadState: CombinedLoadStates? = null
    /**
     * URIs are compared by equality for both identity and contents, so a file that changed behind
     * the same URI does not count as changed.
     */
    private val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<Uri>() {
            override fun areItemsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
        },
        object : ListUpdateCallback {
            // The positions are ignored; any change rebuilds every model from the snapshot.
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        }
    )

    init {
        // The latest load states are kept for the loading and empty tiles in buildModels.
        differ.addLoadStateListener { loadState = it; requestModelBuild() }
    }

    fun setAlbum(album: Album?) {
        this.album = album
        requestModelBuild()
    }

    suspend fun submitData(images: PagingData<Uri>) = differ.submitData(images)

    /**
     * Each call creates a new listener. The type matches what buildModels assigns: 0 for an image,
     * 1 for the empty tile, 2 for the camera.
     */
    @Suppress("UNCHECKED_CAST")
    private fun clicks(type: Int) = WrappedEpoxyModelClickListener(ImagePickerItemCallback(this, type) as OnModelClickListener<EpoxyModel<*>, Any>)

    override fun buildModels() {
        CameraModel().also { it.id("camera"); it.clickListener = clicks(2) }.addTo(this)
        // items holds only loaded entries, without placeholders, so the grid grows page by page.
        val images = differ.snapshot().items
        // The URI string is the model id, so a repeated URI would repeat an id.
        images.forEach { uri -> ImageModel().also { it.id(uri.toString()); it.uri = uri; it.clickListener = clicks(0) }.addTo(this) }
        // While a page is appending, a spinner is shown. Otherwise, once a refresh has finished
        // with no images, the empty tile appears. Before the first load state arrives, loadState
        // is null and neither tile is shown.
        if (loadState?.append is LoadState.Loading) {
            LoadingModel().also { it.id("loading") }.addTo(this)
        } else if (images.isEmpty() && loadState?.refresh is LoadState.NotLoading) {
            EmptyImageModel().also { it.id("empty"); it.clickListener = clicks(1) }.addTo(this)
        }
    }

    /** Reading the item a bound tile shows lets the next page load as the grid scrolls. */
    override fun onModelBound(holder: EpoxyViewHolder, boundModel: EpoxyModel<*>, position: Int, previouslyBoundModel: EpoxyModel<*>?) {
        // The camera tile sits at position 0, so image i is at position i + 1. Calling getItem
        // tells the differ which item is on screen, which is what prompts the next page. For
        // example, the tile at position 61 reads item 60, the first item of the second page of 60.
        if (boundModel is ImageModel && position - 1 < differ.itemCount) differ.getItem(position - 1)
    }

    companion object {
        @JvmStatic
        fun `onImageClick$lambda$0`(controller: ImagePickerController, model: ImageModel, holder: ImageViewHolder, view: View, position: Int) =
            controller.activity.processUri(model.uri, true)

        @JvmStatic
        fun `onCameraClick$lambda$1`(controller: ImagePickerController, model: CameraModel, holder: CameraViewHolder, view: View, position: Int) =
            controller.activity.openCamera()

        @JvmStatic
        fun `onEmptyImageClick$lambda$2`(controller: ImagePickerController, model: EmptyImageModel, holder: EmptyImageViewHolder, view: View, position: Int) =
            controller.activity.checkPermission()
    }
}
