// androidx.core's HandlerCompat.createAsync under a shrunk name.
package handlers
/**
 * Calls Handler.createAsync directly, which exists only from API 28, unlike
 * HandlerCompat.createAsync, which falls back on older levels.
 */
object HandlerFactory { @JvmStatic fun newHandler(looper: android.os.Looper) = android.os.Handler.createAsync(looper) }
