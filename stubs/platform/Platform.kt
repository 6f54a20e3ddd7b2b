// media3's Util.SDK_INT under a shrunk name.
package platform
object Platform { @JvmField val sdkInt = android.os.Build.VERSION.SDK_INT }
