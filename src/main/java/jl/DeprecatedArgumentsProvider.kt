/*
 * Supplies a one-entry argument map setting MESSAGE to the string "Deprecated in Java".
 */
package jl

import dm.ConstantValue
import dm.StringValue
import yl.Name

object DeprecatedArgumentsProvider : () -> Map<Name, ConstantValue<*>> {
    override fun invoke(): Map<Name, ConstantValue<*>> =
        mapOf(JavaAnnotationNames.MESSAGE to StringValue("Deprecated in Java"))
}
