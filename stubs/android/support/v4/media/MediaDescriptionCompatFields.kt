// androidx.media's MediaDescriptionCompat.mDescriptionFwk under its shrunk name i: the platform
// description a compat one was made from (private there, so set through reflection).
package android.support.v4.media

import android.media.MediaDescription

/**
 * Reads through getMediaDescription, which androidx.media fills in when the field is null, so
 * unlike a plain field read it can give non-null.
 */
var MediaDescriptionCompat.i: MediaDescription?
    get() = mediaDescription as MediaDescription?
    set(value) {
        MediaDescriptionCompat::class.java.getDeclaredField("mDescriptionFwk").apply { isAccessible = true }.set(this, value)
    }
