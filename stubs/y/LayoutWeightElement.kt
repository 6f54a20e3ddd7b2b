// Compose foundation-layout's LayoutWeightElement(weight, fill) as the decompiled code builds it.
package y

import androidx.compose.ui.Modifier

fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeight.of(weight, fill)
