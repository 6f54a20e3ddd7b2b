// kotlin-reflect's ReflectJavaAnnotation: a Java annotation read by reflection, one argument per
// annotation method (enums as entry names, arrays element by element).
package gl

import pl.JavaAnnotation
import pl.JavaAnnotationArgument
import pl.JavaArrayAnnotationArgument
import pl.JavaEnumValueAnnotationArgument
import pl.JavaOtherAnnotationArgument
import yl.Name

class JavaAnnotationImpl(val annotation: Annotation) : JavaAnnotation {
    val arguments: List<JavaAnnotationArgument>
        get() = annotation.annotationClass.java.declaredMethods.map { argument(Name(it.name), it.invoke(annotation)) }

    /**
     * Nested annotations and Class values land in the last branch, while kotlin-reflect gives each
     * its own argument kind.
     */
    private fun argument(name: Name?, value: Any?): JavaAnnotationArgument = when (value) {
        is Enum<*> -> JavaEnumValueAnnotationArgument(name, Name(value.name))
        is Array<*> -> JavaArrayAnnotationArgument(name, value.map { argument(null, it) })
        else -> JavaOtherAnnotationArgument(name, value)
    }
}
