/*
 * Tests read access by opening and closing a stream on the uri, then runs exactly one of the two
 * callbacks.
 */
package wf

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentManager
import org.koin.core.context.GlobalContext

/** Checks that the app may read a picked image before it is used. */
object PermissionHelper {
    @JvmStatic
    fun checkPermissions(uri: Uri, fragmentManager: FragmentManager, onGranted: () -> Unit, onDenied: () -> Unit) {
        // The resolver comes from the Context registered in Koin, so Koin must be started before
        // this is called.
        val resolver = GlobalContext.get().get<Context>().contentResolver
        // Any failure counts as unreadable, including a null stream or a thrown SecurityException.
        val readable = runCatching { resolver.openInputStream(uri)!!.close() }.isSuccess
        if (readable) onGranted() else onDenied()
    }
}
