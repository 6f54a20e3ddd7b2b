/*
 * An Epoxy model for one entry of the services sheet, built in code as a TextView; its setters
 * return the model so calls can be chained.
 */
package app.remove.servicesheet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.data.HomeService

enum class ServiceItemSize { SMALL }

/** One service of the all-services sheet: its name; a tap runs [clickListener]. */
class ServiceBottomSheetEpoxyModel_ : EpoxyModel<TextView>() {
    private var service: HomeService.ServiceItem? = null
    private var size: ServiceItemSize? = null
    private var clickListener: View.OnClickListener? = null

    fun service(service: HomeService.ServiceItem) = apply { this.service = service }
    fun size(size: ServiceItemSize) = apply { this.size = size }
    fun clickListener(listener: View.OnClickListener) = apply { clickListener = listener }

    override fun getDefaultLayout() = 0
    /**
     * The view is made here in code, so no layout resource is inflated.
     */
    override fun buildView(parent: ViewGroup): View = TextView(parent.context)

    override fun bind(view: TextView) {
        // Until a service is set the text is null, which a TextView shows as empty.
        view.text = service?.id
        view.setOnClickListener(clickListener)
    }
}
