// kotlin-reflect's LazyJavaResolverContext: the module that annotation classes resolve in, lazy
// values, and the mapping of a Java annotation to its source element.
package d6

import al.ClassDescriptor
import al.ModuleDescriptor
import al.SourceElement
import pl.JavaAnnotation
import yl.FqName

class JavaResolverContext(val module: ModuleDescriptor) {
    val storageManager = StorageManager()
    val components = Components()

    fun resolveAnnotationClass(fqName: FqName): ClassDescriptor? = module.builtIns.findClass(fqName)

    class StorageManager {
        fun <T> createLazyValue(compute: () -> T): () -> T {
            val value by lazy(compute)
            return { value }
        }
    }

    class Components {
        val annotationMapper = AnnotationMapper()
    }

    class AnnotationMapper {
        fun mapJavaAnnotation(annotation: JavaAnnotation): SourceElement = SourceElement(annotation)
    }
}
