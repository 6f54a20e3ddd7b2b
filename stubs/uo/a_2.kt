// Koin's GlobalContext under its shrunk name: b is the started KoinApplication, or null.
package uo

import org.koin.core.context.GlobalContext

object a_2 {
    @JvmStatic
    val b get() = GlobalContext.getKoinApplicationOrNull()
}

val org.koin.core.KoinApplication.b: org.koin.core.Koin get() = koin
