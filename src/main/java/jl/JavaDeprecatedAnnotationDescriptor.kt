/*
 * Describes a Java Deprecated annotation whose value arguments are always that fixed message map,
 * produced lazily through the storage manager.
 */
package jl

import d6.JavaResolverContext
import dm.ConstantValue
import pl.JavaAnnotation
import xk.FqNames
import yl.Name

class JavaDeprecatedAnnotationDescriptor
    (annotation: JavaAnnotation?, c: JavaResolverContext) :
    LazyJavaAnnotationDescriptor(c, annotation, FqNames.deprecated) {

    // Arguments of the Java annotation itself are never read here; the map is the same even when
    // the annotation is null.
    private val allValueArgumentsLazy = c.storageManager.createLazyValue(DeprecatedArgumentsProvider)

    override fun getAllValueArguments(): Map<Name, ConstantValue<*>> {
        return allValueArgumentsLazy()
    }
}
