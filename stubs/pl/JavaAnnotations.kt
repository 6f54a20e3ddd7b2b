// kotlin-reflect's Java model (org.jetbrains.kotlin.load.java.structure): an annotation and its
// arguments, enum and array ones among them.
package pl

import yl.Name

interface JavaAnnotation

interface JavaAnnotationArgument {
    val name: Name?
}

class JavaEnumValueAnnotationArgument(override val name: Name?, val entryName: Name?) : JavaAnnotationArgument

class JavaArrayAnnotationArgument(override val name: Name?, val elements: List<JavaAnnotationArgument>) :
    JavaAnnotationArgument

class JavaOtherAnnotationArgument(override val name: Name?, val value: Any?) : JavaAnnotationArgument
