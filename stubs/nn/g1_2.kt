// kotlinx.serialization's generated class descriptor under its shrunk name, with getElementDescriptor
// as g: the encoder's char, byte, short, double and inline element writes take it.
package nn

import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class g1_2(val descriptor: SerialDescriptor) : SerialDescriptor by descriptor {
    fun g(index: Int): SerialDescriptor = descriptor.getElementDescriptor(index)
}
