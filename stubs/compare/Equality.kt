// Kotlin's Intrinsics.areEqual under the tree's name.
package compare

object Equality {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
