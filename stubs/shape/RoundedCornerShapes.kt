// Compose foundation's RoundedCornerShape(dp) for Java code.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object RoundedCornerShapes {
    @JvmStatic fun of(radius: Int) = RoundedCornerShape(radius.dp)
}
