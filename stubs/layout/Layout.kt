// Compose foundation-layout's offset and padding nodes (private in the library) as the values
// their placement reads, the row/column measuring helper and Box's remembered measure policy under
// the tree's names.
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

class OffsetNode(val x: Dp, val y: Dp, val rtlAware: Boolean)
class OffsetPxNode(val offset: (Density) -> IntOffset, val rtlAware: Boolean)
class PaddingValuesNode(val paddingValues: PaddingValues)

internal typealias RowColumnMeasurePolicy = androidx.compose.foundation.layout.RowColumnMeasurementHelper
internal typealias RowColumnMeasureResult = androidx.compose.foundation.layout.RowColumnMeasureHelperResult

/** Box's measure policy (remembered in the composer). */
object BoxPolicies {
    @JvmStatic
    fun rememberBoxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean, composer: androidx.compose.runtime.Composer) =
        y.m_2.c(alignment, propagateMinConstraints, composer)
}
