/*
 * Describes a Java Target annotation whose value arguments are produced lazily by
 * ArgumentValueComputation, created with this descriptor and 5.
 */
package jl

import d6.JavaResolverContext
import dm.ConstantValue
import pl.JavaAnnotation
import xk.FqNames
import yl.Name
import zk.ArgumentValueComputation

class JavaTargetAnnotationDescriptor(
    annotation: JavaAnnotation,
    c: JavaResolverContext
) : LazyJavaAnnotationDescriptor(c, annotation, FqNames.target)
{

    /**
     * Passing this lets the computation read this descriptor; it runs when getAllValueArguments
     * asks for the value.
     */
    private val allValueArgumentsLazy = c.storageManager.createLazyValue(
        ArgumentValueComputation(this, 5)
    )

    override fun getAllValueArguments(): Map<Name, ConstantValue<*>> =
        allValueArgumentsLazy()
}
