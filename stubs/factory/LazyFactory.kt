// Kotlin's lazy(mode, initializer) under the name the tree's Java calls.
package factory

object LazyFactory {
    @JvmStatic
    fun of(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> = lazy(mode, initializer)
}
