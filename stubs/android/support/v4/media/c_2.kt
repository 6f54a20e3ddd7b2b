// androidx.media's MediaDescriptionCompat.Api23Impl (shrunk): the platform description's media URI.
package android.support.v4.media

import android.media.MediaDescription
import android.net.Uri

object c_2 {
    @JvmStatic fun a(d: MediaDescription): Uri? = d.mediaUri
}
