// Compose ui's Modifier and Alignment constants under shrunk names; l = Modifier.then.
package y0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object m_2 {
    @JvmField val b: Modifier = Modifier
}

object a_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val j: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Horizontal = Alignment.Start
    @JvmField val m: Alignment.Horizontal = Alignment.CenterHorizontally
}

fun Modifier.l(other: Modifier): Modifier = then(other)
