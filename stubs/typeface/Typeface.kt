// androidx.core's TypefaceCompat pieces under shrunk names.
package typeface

import android.content.res.Resources
import android.graphics.Typeface
import app.util.AdapterHolder

interface FontStyleExtractor {
    fun getWeight(item: Any): Int
    fun isItalic(item: Any): Boolean
}

object TypefaceHelper {
    /**
     * This is a fixed object, whereas TypefaceCompat chooses its implementation by SDK level.
     */
    @JvmField val impl = AdapterHolder(6)
    @JvmField val cache = android.util.LruCache<String, Typeface>(16)
    @JvmStatic fun createResourceKey(res: Resources, id: Int, path: String, cookie: Int, style: Int) =
        "${res.getResourcePackageName(id)}-$path-$cookie-$id-$style"
}
