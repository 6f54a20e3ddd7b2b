// Koin's Koin under its shrunk name; d is its root scope.
package cp

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi

typealias a_2 = Koin

@OptIn(KoinInternalApi::class)
val Koin.d get() = scopeRegistry.rootScope
