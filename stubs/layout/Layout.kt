// Compose foundation-layout's PaddingValues under the name the merged lazy-layout code uses.
package layout

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

/** Box's measure policy (remembered in the composer). */
object BoxPolicies {
    @JvmStatic
    fun rememberBoxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean, composer: androidx.compose.runtime.Composer) =
        y.m_2.c(alignment, propagateMinConstraints, composer)
}
