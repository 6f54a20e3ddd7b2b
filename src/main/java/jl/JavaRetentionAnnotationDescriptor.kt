/*
 * Describes a Java Retention annotation whose value arguments are produced lazily by
 * ArgumentValueComputation, created with this descriptor and 4.
 */
package jl

import d6.JavaResolverContext
import dm.ConstantValue
import pl.JavaAnnotation
import xk.FqNames
import yl.Name
import zk.ArgumentValueComputation

class JavaRetentionAnnotationDescriptor(
    annotation: JavaAnnotation,
    c: JavaResolverContext
) : LazyJavaAnnotationDescriptor(c, annotation, FqNames.retention) {

    /**
     * Passing this lets the computation read this descriptor; it runs when getAllValueArguments
     * asks for the value.
     */
    private val allValueArgumentsLazy = c.storageManager.createLazyValue(
        ArgumentValueComputation(this, 4)
    )

    override fun getAllValueArguments(): Map<Name, ConstantValue<*>> =
        allValueArgumentsLazy()
}
