// kotlin-reflect's merged lambda of JavaAnnotationTargetMapper: the value argument of a Java
// @Retention (kind 4) or @Target (kind 5) annotation as Kotlin's AnnotationRetention/Target entries.
package zk

import dm.ArrayValue
import dm.ConstantValue
import dm.EnumValue
import jl.AnnotationTargetTypeProvider
import jl.JavaAnnotationNames
import jl.LazyJavaAnnotationDescriptor
import pl.JavaAnnotationArgument
import pl.JavaArrayAnnotationArgument
import pl.JavaEnumValueAnnotationArgument
import yl.Name

class ArgumentValueComputation(private val descriptor: LazyJavaAnnotationDescriptor, private val kind: Int) :
    () -> Map<Name, ConstantValue<*>> {

    override fun invoke(): Map<Name, ConstantValue<*>> {
        val argument = descriptor.firstArgument
        val value: ConstantValue<*>? = if (kind == 4) {
            (argument as? JavaEnumValueAnnotationArgument)?.let { retentions[it.entryName?.identifier] }?.let { EnumValue(it) }
        } else when (argument) {
            is JavaArrayAnnotationArgument -> targets(argument.elements)
            is JavaEnumValueAnnotationArgument -> targets(listOf(argument))
            else -> null
        }
        // Both kinds store their value under JavaAnnotationNames.VALUE, whereas kotlin-reflect
        // stores a mapped @Target under allowedTargets, the parameter name of Kotlin's Target, and
        // only a @Retention under value.
        return value?.let { mapOf(JavaAnnotationNames.VALUE to it) }.orEmpty()
    }

    private fun targets(arguments: List<JavaAnnotationArgument>) = ArrayValue(
        arguments.filterIsInstance<JavaEnumValueAnnotationArgument>()
            .flatMap { targetNames[it.entryName?.identifier].orEmpty() }
            .map { EnumValue(it) },
        AnnotationTargetTypeProvider
    )

    private companion object {
        val retentions = mapOf(
            "RUNTIME" to AnnotationRetention.RUNTIME,
            "CLASS" to AnnotationRetention.BINARY,
            "SOURCE" to AnnotationRetention.SOURCE
        )
        val targetNames = mapOf(
            "PACKAGE" to listOf(),
            "TYPE" to listOf(AnnotationTarget.CLASS, AnnotationTarget.FILE),
            "ANNOTATION_TYPE" to listOf(AnnotationTarget.ANNOTATION_CLASS),
            "TYPE_PARAMETER" to listOf(AnnotationTarget.TYPE_PARAMETER),
            "FIELD" to listOf(AnnotationTarget.FIELD),
            "LOCAL_VARIABLE" to listOf(AnnotationTarget.LOCAL_VARIABLE),
            "PARAMETER" to listOf(AnnotationTarget.VALUE_PARAMETER),
            "CONSTRUCTOR" to listOf(AnnotationTarget.CONSTRUCTOR),
            "METHOD" to listOf(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER),
            "TYPE_USE" to listOf(AnnotationTarget.TYPE)
        )
    }
}
