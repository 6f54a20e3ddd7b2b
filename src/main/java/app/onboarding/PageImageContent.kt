/*
 * Forwards before and after image resources, the selection flag and the modifier unchanged to
 * d_2.d.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumptech.glide.d_2

@Composable
fun PageImageContent(
    beforeRes: Int,
    afterRes: Int,
    selected: Boolean,
    modifier: Modifier,
) {
    d_2.d(beforeRes, afterRes, selected, modifier)
}
