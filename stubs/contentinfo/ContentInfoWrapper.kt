// androidx.core's ContentInfoCompat.Compat under a shrunk name.
package contentinfo
interface ContentInfoWrapper {
    fun getSource(): Int
    fun getWrapped(): android.view.ContentInfo
    fun getClip(): android.content.ClipData
    fun getFlags(): Int
}
