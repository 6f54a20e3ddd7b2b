// Koin's Module under the name the DI modules use, with the members they call on it.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package modules

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

typealias ModuleDeclaration = Module

// Koin keeps the flag internal; its getter is read through reflection.
val Module.createdAtStart: Boolean get() = Module::class.java.getMethod("get_createdAtStart").invoke(this) as Boolean

fun Module.add(factory: InstanceFactory<*>) = indexPrimaryType(factory)
