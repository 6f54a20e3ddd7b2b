/*
 * Passes the image pair, selection flag, label, click callback and nullable modifier unchanged to
 * d_2.e.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumptech.glide.d_2

@Composable
fun PageImageTextContent(
    beforeRes: Int,
    afterRes: Int,
    selected: Boolean,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier?,
) {
    d_2.e(beforeRes, afterRes, selected, label, onClick, modifier)
}
