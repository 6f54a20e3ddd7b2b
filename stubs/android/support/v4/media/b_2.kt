// androidx.media's MediaDescriptionCompat.Api21Impl (shrunk): the platform MediaDescription's parts.
package android.support.v4.media

import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle

object b_2 {
    @JvmStatic fun g(d: MediaDescription): String? = d.mediaId
    @JvmStatic fun i(d: MediaDescription): CharSequence? = d.title
    @JvmStatic fun h(d: MediaDescription): CharSequence? = d.subtitle
    @JvmStatic fun c(d: MediaDescription): CharSequence? = d.description
    @JvmStatic fun e(d: MediaDescription): Bitmap? = d.iconBitmap
    @JvmStatic fun f(d: MediaDescription): Uri? = d.iconUri
    @JvmStatic fun d(d: MediaDescription): Bundle? = d.extras
}
