// Compose foundation-layout's offset and padding nodes (private in the library) as the values
// their placement reads, and the row/column measuring helper under the tree's names.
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
