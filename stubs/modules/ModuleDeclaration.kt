// The members the DI modules call on Koin's Module.
// Koin keeps the flag internal; its getter is read through reflection.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package modules

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

// Koin keeps the flag internal; its getter is read through reflection.
val Module.createdAtStart: Boolean get() = Module::class.java.getMethod("get_createdAtStart").invoke(this) as Boolean

fun Module.add(factory: InstanceFactory<*>) = indexPrimaryType(factory)
