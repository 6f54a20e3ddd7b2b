// Kotlin ranges' coerceAtMost under a shrunk name.
package ea

object d_2 {
    @JvmStatic fun j(value: Float, max: Float): Float = value.coerceAtMost(max)
}
