// Compose foundation's CircleShape (a) and RoundedCornerShape(dp corners) (b) under a shrunk name;
// mask bits = corners left at 0.
package d0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    /** CircleShape. */
    @JvmField val a = androidx.compose.foundation.shape.CircleShape

    @JvmStatic
    fun b(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int) = RoundedCornerShape(
        if (mask and 1 != 0) 0.dp else topStart.dp, if (mask and 2 != 0) 0.dp else topEnd.dp,
        if (mask and 4 != 0) 0.dp else bottomEnd.dp, if (mask and 8 != 0) 0.dp else bottomStart.dp
    )
}
