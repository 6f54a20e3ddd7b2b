// Coil's ImageLoader.Builder under its shortened name: b its default request options, h its
// options (h.c is respectCacheHeaders), a() builds the ImageLoader.
package o7

import android.content.Context
import coil.ImageLoader
import coil.request.DefaultRequestOptions

class i_2(context: Context) {
    private val builder = ImageLoader.Builder(context)
    var b = DefaultRequestOptions()
    var h = e8.i_2(false, true, true, 4, null)

    /**
     * Only h.c reaches the builder here; Coil's builder would also apply b and h's other options.
     */
    fun a(): ImageLoader = builder.respectCacheHeaders(h.c).build()
}
