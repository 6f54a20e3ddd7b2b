// kotlinx.serialization's Encoder under its shrunk name, with its members under their shrunk names;
// kotlinx's own calls hand on to them, so a d_2 serves kotlinx serializers.
package mn

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

@Suppress("UNCHECKED_CAST")
interface d_2 : Encoder {
    fun A()
    fun B(descriptor: SerialDescriptor): b_2
    fun D(value: Int)
    fun E(enumDescriptor: SerialDescriptor, index: Int)
    fun G(value: String)
    fun a(descriptor: SerialDescriptor): b_2
    fun e(value: Double)
    fun g(value: Byte)
    fun l(value: Long)
    fun q()
    fun r(value: Short)
    fun t(descriptor: SerialDescriptor): d_2
    fun u(value: Boolean)
    fun w(serializer: SerializationStrategy<Any?>, value: Any?)
    fun x(value: Float)
    fun z(value: Char)

    override fun encodeNotNullMark() = A()
    /**
     * beginCollection drops collectionSize: B gets only the descriptor, so, unlike an Encoder that
     * overrides beginCollection in kotlinx, the implementation never learns the size.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder = B(descriptor)
    override fun encodeInt(value: Int) = D(value)
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = E(enumDescriptor, index)
    override fun encodeString(value: String) = G(value)
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = a(descriptor)
    override fun encodeDouble(value: Double) = e(value)
    override fun encodeByte(value: Byte) = g(value)
    override fun encodeLong(value: Long) = l(value)
    override fun encodeNull() = q()
    override fun encodeShort(value: Short) = r(value)
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = t(descriptor)
    override fun encodeBoolean(value: Boolean) = u(value)
    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) =
        w(serializer as SerializationStrategy<Any?>, value)
    override fun encodeFloat(value: Float) = x(value)
    override fun encodeChar(value: Char) = z(value)
}
