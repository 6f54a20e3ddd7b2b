@file:Suppress("INVISIBLE_REFERENCE")
// kotlinx.serialization's enum serializer parts under shrunk names: c0_2 keeps the constants (c)
// and the descriptor given for them (d); b0_2 is the generated descriptor, j adds an element.
package nn

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class c0_2(@JvmField val c: Array<out Enum<*>>, @JvmField val d: SerialDescriptor?)

internal class b0_2(serialName: String, elementsCount: Int) : PluginGeneratedSerialDescriptor(serialName, null, elementsCount) {
    fun j(name: String, isOptional: Boolean) = addElement(name, isOptional)
}
