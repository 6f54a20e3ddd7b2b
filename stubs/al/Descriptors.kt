// kotlin-reflect's descriptors (org.jetbrains.kotlin.descriptors) under the shrunk package al: a
// module whose built-ins hold classes, each with a default type and its constructor's parameters.
package al

import pm.KotlinType
import pm.SimpleType
import yl.FqName
import yl.Name

class ModuleDescriptor(val builtIns: BuiltIns)

class BuiltIns(private val classes: List<ClassDescriptor>) {
    fun findClass(fqName: FqName): ClassDescriptor? = classes.firstOrNull { it.fqName == fqName }

    fun getClass(fqName: FqName): ClassDescriptor =
        findClass(fqName) ?: throw AssertionError("Built-in class $fqName is not found")
}

class ClassDescriptor(val fqName: FqName, val valueParameters: List<ValueParameterDescriptor>) {
    /**
     * Each read builds a new SimpleType from the name alone, unlike kotlin-reflect, whose class
     * keeps one lazily made default type.
     */
    val defaultType: SimpleType get() = SimpleType(fqName.asString())
}

class ValueParameterDescriptor(val name: Name, val type: KotlinType)

class SourceElement(val element: Any?) {
    companion object {
        @JvmField val NO_SOURCE = SourceElement(null)
    }
}
