// kotlin-reflect's AnnotationDescriptor (org.jetbrains.kotlin.descriptors.annotations).
package bl

import al.SourceElement
import dm.ConstantValue
import pm.KotlinType
import yl.FqName
import yl.Name

interface AnnotationDescriptor {
    /**
     * Unlike kotlin-reflect, fqName has no default derived from the annotation class here.
     */
    val fqName: FqName?
    val source: SourceElement
    fun getType(): KotlinType
    fun getAllValueArguments(): Map<Name, ConstantValue<*>>
}
