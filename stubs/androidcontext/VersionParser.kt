// Koin's androidContext() and androidApplication() under the names the DI modules use.
package androidcontext

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

object VersionParser {
    fun appContext(scope: Scope) = scope.androidContext()
    fun applicationContext(scope: Scope) = scope.androidApplication()
}
