// kotlinx.serialization's CompositeEncoder under its shrunk name, with its members under their
// shrunk names; kotlinx's own calls hand on to them.
package mn

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import nn.g1_2

@Suppress("UNCHECKED_CAST")
interface b_2 : CompositeEncoder {
    fun C(descriptor: SerialDescriptor, index: Int, value: Float)
    fun F(index: Int, value: String, descriptor: SerialDescriptor)
    fun c(descriptor: SerialDescriptor)
    fun f(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<Any?>, value: Any?)
    fun h(descriptor: g1_2, index: Int, value: Char)
    fun i(descriptor: g1_2, index: Int, value: Byte)
    fun j(index: Int, value: Int, descriptor: SerialDescriptor)
    fun k(descriptor: SerialDescriptor, index: Int, value: Boolean)
    fun m(descriptor: g1_2, index: Int, value: Double)
    fun n(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<Any?>, value: Any?)
    fun p(descriptor: g1_2, index: Int): d_2
    fun s(descriptor: SerialDescriptor, index: Int, value: Long)
    fun v(descriptor: SerialDescriptor): Boolean
    fun y(descriptor: g1_2, index: Int, value: Short)

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) = C(descriptor, index, value)
    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) = F(index, value, descriptor)
    override fun endStructure(descriptor: SerialDescriptor) = c(descriptor)
    override fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) =
        f(descriptor, index, serializer as SerializationStrategy<Any?>, value)
    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) = h(g1_2(descriptor), index, value)
    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) = i(g1_2(descriptor), index, value)
    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) = j(index, value, descriptor)
    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) = k(descriptor, index, value)
    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) = m(g1_2(descriptor), index, value)
    override fun <T : Any> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) =
        n(descriptor, index, serializer as SerializationStrategy<Any?>, value)
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder = p(g1_2(descriptor), index)
    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) = s(descriptor, index, value)
    /**
     * The index is dropped, so v decides for the whole descriptor, while kotlinx asks element by
     * element.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int) = v(descriptor)
    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) = y(g1_2(descriptor), index, value)
}
