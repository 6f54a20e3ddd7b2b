/*
 * Turns the filter menu's pick and its intensity into a GPUImage filter published through a
 * StateFlow, with a second flow telling whether the intensity slider shows.
 */
package ixvelio.app.remove.screen.photoeditor.filter

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.ImageRepository
import dq.ApiService
import imagefilter.FilterAdjuster
import ixvelio.app.remove.repository.SubscriptionRepository
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import premium.isNone

class FilterViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService
) : ViewModel() {
    private var item: FilterItem? = null
    private val _filter = MutableStateFlow<GPUImageFilter?>(null)
    /** The picked filter at the picked item's intensity; null for none. */
    val filter: StateFlow<GPUImageFilter?> = _filter
    val sliderVisible = MutableStateFlow(false)

    /** Picking the original item clears the filter and hides the intensity slider. */
    fun selectFilter(item: FilterItem?) {
        this.item = item
        sliderVisible.value = item != null && !item.isNone()
        onValueChangeFinished()
    }

    fun onValueChanged(value: Float) {
        // With no item picked only the rebuild runs, which publishes null.
        item?.updateValue(value)
        onValueChangeFinished()
    }

    fun onValueChangeFinished() {
        val item = item
        // Each call builds a new filter through the type's create and sets it to the item's value,
        // say 40; a null item, type or create publishes null.
        _filter.value = item?.type?.create?.invoke()?.also { FilterAdjuster(it).adjust(item.value) }
    }
}
