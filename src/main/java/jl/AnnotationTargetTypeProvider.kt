/*
 * Looks up the built-in Target annotation class for a module and returns the type of what j0 gives
 * for VALUE on it, or an error type.
 */
package jl

import al.ModuleDescriptor
import pm.ErrorUtils
import pm.KotlinType
import xk.FqNames

object AnnotationTargetTypeProvider : (ModuleDescriptor) -> KotlinType {
    override fun invoke(module: ModuleDescriptor): KotlinType {
        val targetClass = module.builtIns.getClass(FqNames.target)
        val valueParameter = com.bumptech.glide.d_2.j0(JavaAnnotationNames.VALUE, targetClass)
        // A null result becomes an error type labelled AnnotationTarget[] instead of null.
        return valueParameter?.type
            ?: ErrorUtils.createErrorType("Error: AnnotationTarget[]")
    }
}
