/*
 * Returns a class's generated serializer, made nullable for the secondary instance, or null when
 * the class has none.
 */
package app.serial

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull

/**
 * Finds the serializer of a class for the serializer caches; secondary gives its nullable form.
 */
class SerializerLookup(private val nullable: Boolean) : (KClass<*>) -> KSerializer<Any?>? {

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(type: KClass<*>): KSerializer<Any?>? {
        // serializerOrNull returns null rather than throwing, which callers see as no serializer.
        val serializer = type.serializerOrNull() as KSerializer<Any>? ?: return null
        // The unchecked cast hands the non-nullable serializer out under the shared Any? type.
        return if (nullable) serializer.nullable else serializer as KSerializer<Any?>
    }

    companion object {
        @JvmField val primary = SerializerLookup(false)
        @JvmField val secondary = SerializerLookup(true)
    }
}
