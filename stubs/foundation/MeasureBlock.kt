// Compose foundation's LazyLayout measure block (kind 4 of a merged lambda class): measures in a
// LazyLayoutMeasureScopeImpl over the item content factory, handing on to the layout's policy.
package foundation

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

internal class MeasureBlock(val kind: Int, val factory: LazyLayoutItemContentFactory, val policy: Function2<Any?, Any?, Any?>) :
    (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult =
        policy.invoke(LazyLayoutMeasureScopeImpl(factory, scope) as LazyLayoutMeasureScope, constraints) as MeasureResult
}
