// Koin's androidApplication() (c) and androidContext() (e) under their shortened names.
package uk

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

object m1_2 {
    fun c(scope: Scope) = scope.androidApplication()
    fun e(scope: Scope) = scope.androidContext()
}
