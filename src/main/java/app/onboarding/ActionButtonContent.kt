/*
 * Composable that forwards the label, click callback, resource id, enabled flag and nullable
 * modifier unchanged to d_2.t.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumptech.glide.d_2

@Composable
fun ActionButtonContent(
    label: String,
    onClick: () -> Unit,
    resId: Int,
    enabled: Boolean,
    modifier: Modifier?,
) {
    d_2.t(label, onClick, resId, enabled, modifier)
}
