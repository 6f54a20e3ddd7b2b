/*
 * Base descriptor for a Java annotation. It maps the annotation to a source element when
 * constructed and keeps its first argument. It resolves the annotation class type lazily by
 * fqName, giving an error type when resolution fails. It reports no value arguments unless a
 * subclass overrides getAllValueArguments.
 */
package jl

import al.SourceElement
import bl.AnnotationDescriptor
import d6.JavaResolverContext
import dm.ConstantValue
import gl.JavaAnnotationImpl
import kl.LazyAnnotation
import pl.JavaAnnotation
import pl.JavaAnnotationArgument
import pm.ErrorUtils
import pm.SimpleType
import yl.FqName
import yl.Name

open class LazyJavaAnnotationDescriptor(
    c: JavaResolverContext,
    annotation: JavaAnnotation?,
    final override val fqName: FqName
) : AnnotationDescriptor, LazyAnnotation {
    /**
     * A null annotation gives SourceElement.NO_SOURCE.
     */
    final override val source: SourceElement =
        annotation?.let { c.components.annotationMapper.mapJavaAnnotation(it) } ?: SourceElement.NO_SOURCE

    /**
     * A non-null annotation must be a JavaAnnotationImpl, or the cast throws; a null annotation or
     * an empty argument list gives null.
     */
    val firstArgument: JavaAnnotationArgument? =
        (annotation as JavaAnnotationImpl?)?.arguments?.firstOrNull()

    /**
     * typeLazy is initialized after this declaration, so getType must not be called during
     * construction.
     */
    final override fun getType(): SimpleType = typeLazy()

    private val typeLazy = c.storageManager.createLazyValue {
        // For example, an fqName with no resolvable class yields an error type named "Unresolved
        // annotation type:" followed by that name.
        val annotationClass = c.resolveAnnotationClass(fqName)
        annotationClass?.defaultType
            ?: ErrorUtils.createErrorType("Unresolved annotation type: ${fqName.asString()}")
    }

    override fun getAllValueArguments(): Map<Name, ConstantValue<*>> = emptyMap()

    final override fun forceResolveAllContents() {}

}
