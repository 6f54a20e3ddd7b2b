// Coil's ImageLoader and its per-app singleton (Coil.imageLoader) under shrunk names; both hand on
// to the served Coil.
package imageloading

import android.content.Context
import coil.imageLoader
import coil.request.ImageRequest

class ImageLoader(private val loader: coil.ImageLoader) {
    fun enqueue(request: ImageRequest) = loader.enqueue(request)
}

object ImageLoaders {
    @JvmStatic
    fun get(context: Context) = ImageLoader(context.imageLoader)
}
