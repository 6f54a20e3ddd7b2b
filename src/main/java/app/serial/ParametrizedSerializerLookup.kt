/*
 * Builds serializers for generic classes at runtime from an empty serializers module.
 */
package app.serial

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer

/**
 * Finds the serializer of a generic class from the serializers of its type arguments, for the
 * parametrized caches; secondary gives its nullable form.
 */
class ParametrizedSerializerLookup(private val nullable: Boolean) :
    (KClass<*>, List<KType>) -> KSerializer<Any?>? {

    @OptIn(ExperimentalSerializationApi::class)
    override fun invoke(type: KClass<*>, arguments: List<KType>): KSerializer<Any?>? {
        val module = EmptySerializersModule()
        // Each type argument is resolved first in the same empty module, so only types with
        // built-in or generated serializers work; an argument without one makes serializer throw
        // instead of giving null.
        return module.serializer(type, arguments.map { module.serializer(it) }, nullable)
    }

    companion object {
        @JvmField val primary = ParametrizedSerializerLookup(false)
        @JvmField val secondary = ParametrizedSerializerLookup(true)
    }
}
