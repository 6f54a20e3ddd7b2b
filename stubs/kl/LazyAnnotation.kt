// kotlin-reflect's LazyEntity: an annotation whose parts are resolved on demand.
package kl

interface LazyAnnotation {
    fun forceResolveAllContents()
}
