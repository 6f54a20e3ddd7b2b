// Firebase's LibraryVersionComponent.VersionExtractor (not served): reads a version from a Context.
package a0

import android.content.Context

fun interface m0_2 {
    fun a(context: Context): String
}
