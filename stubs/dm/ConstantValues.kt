// kotlin-reflect's constant values (org.jetbrains.kotlin.resolve.constants) under package dm.
package dm

import al.ModuleDescriptor
import pm.KotlinType

open class ConstantValue<out T>(val value: T) {
    override fun equals(other: Any?) = other is ConstantValue<*> && other.javaClass == javaClass && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = value.toString()
}

class StringValue(value: String) : ConstantValue<String>(value)

/** An entry of a Kotlin enum, such as AnnotationRetention.RUNTIME. */
class EnumValue(value: Enum<*>) : ConstantValue<Enum<*>>(value)

/** An array whose type is computed from the module when asked. */
class ArrayValue(value: List<ConstantValue<*>>, val computeType: (ModuleDescriptor) -> KotlinType) :
    ConstantValue<List<ConstantValue<*>>>(value)
