/*
 * Home screen pieces for services: a click opens the image picker with the service's id, and every
 * service item spans one column of the sheet's grid.
 */
package app.remove.home

import android.app.Activity
import android.content.Intent
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.data.HomeService
import ixvelio.app.remove.screen.picker.ImagePickerActivity

/** Opens the picker for [service]'s screen. */
class ServiceClickListener(private val activity: Activity, private val service: HomeService.ServiceItem) : View.OnClickListener {
    override fun onClick(view: View) {
        // The listener keeps no state, so one instance can open the picker on every tap.
        activity.startActivity(Intent(activity, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.EXTRA_SERVICE, service.id))
    }
}

/** A service item takes one span of the sheet's grid. */
class ServiceSpanSizeOverride : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = 1
}
