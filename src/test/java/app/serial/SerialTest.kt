/*
 * Checks three pieces of app.serial: PolymorphicSerializer round-tripping a value through
 * kotlinx.serialization Json, the serializer lookups cached in SerializerHolder, and the message
 * SerializationException builds from an instant and a zone ID.
 */
package app.serial

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SerialTest {

    @Test
    fun polymorphicValueEncodesAndDecodes() {
        val json = Json {
            // With array polymorphism, the value is written as a two-element array of class name
            // and content, as the expected text shows.
            useArrayPolymorphism = true
            // Registers String as the only subclass of Any, so the serializer can find it by class
            // when encoding and by the name kotlin.String when decoding.
            serializersModule = SerializersModule { polymorphic(Any::class) { subclass(String.serializer()) } }
        }
        val serializer = PolymorphicSerializer(Any::class)
        val text = json.encodeToString(serializer, "photo")
        assertEquals("[\"kotlin.String\",\"photo\"]", text)
        assertEquals("photo", json.decodeFromString(serializer, text))
    }

    @Test
    fun holderCachesFindSerializers() {
        assertEquals(String.serializer(), SerializerHolder.pairA.get(String::class))
        // pairB hands out a serializer whose descriptor is nullable for the same class.
        assertTrue(SerializerHolder.pairB.get(String::class)!!.descriptor.isNullable)
    }

    @Test
    fun gapMessageNamesTheInstant() {
        // Epoch millisecond 0 appears as 1970-01-01T00:00:00.000, followed by the zone ID in
        // parentheses.
        assertEquals(
            "Illegal instant due to time zone offset transition (daylight savings time 'gap'): 1970-01-01T00:00:00.000 (Europe/Paris)",
            SerializationException(0L, "Europe/Paris").message
        )
    }
}
