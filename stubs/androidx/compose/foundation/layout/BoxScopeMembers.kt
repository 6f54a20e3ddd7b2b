// Shrunk member names of Compose foundation-layout's BoxScope: a = align.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
