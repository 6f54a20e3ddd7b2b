// Coil's ImageRequest.Builder under a shrunk name, with the fields the tree sets directly; build()
// hands them on to the served Coil builder.
package imagerequest

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.request.ImageRequest

class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)
    @JvmField var data: Any? = null
    @JvmField var placeholderResId = 0
    @JvmField var placeholderDrawable: Drawable? = null

    fun target(imageView: ImageView) = apply { builder.target(imageView) }

    fun crossfade(durationMillis: Int) = apply { builder.crossfade(durationMillis) }

    fun build(): ImageRequest {
        builder.data(data)
        if (placeholderDrawable != null) builder.placeholder(placeholderDrawable) else builder.placeholder(placeholderResId)
        return builder.build()
    }
}
