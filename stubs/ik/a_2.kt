// A shrinker's merged class of static helpers; K is kotlinx.serialization's
// Encoder.encodeNullableSerializableValue.
package ik

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder

object a_2 {
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun K(encoder: Encoder, serializer: SerializationStrategy<Any?>, value: Any?) =
        encoder.encodeNullableSerializableValue(serializer as SerializationStrategy<Any>, value)
}
