// media3's ListenerSet.Event and Util.SDK_INT under the names the merged ActionDispatcher uses
// (SDK_LEVEL hands on to the served media3 Util).
package mediautil

fun interface ListenerEvent { fun invoke(listener: Any?) }

object Platform { @JvmField val SDK_LEVEL = androidx.media3.common.util.Util.SDK_INT }
