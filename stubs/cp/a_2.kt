// Koin's root scope under its shrunk name: Koin.d.
package cp

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
val Koin.d get() = scopeRegistry.rootScope
