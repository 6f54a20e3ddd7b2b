/*
 * Renders an onboarding navigation label with fixed padding and color. The companion keeps one
 * shared instance for back and one for skip, so callers never pass the kind number themselves.
 */
package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

class NavButtonContent(private val kind: Int) {

    @Composable
    fun renderButton() {
        // Only 0 selects the back text; every other kind, not just 1, shows skip.
        when (kind) {
            0 -> {
                Text(
                    stringResource(R.string.common_back),
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Color.c,
                )
            }
            else -> {
                Text(
                    stringResource(R.string.common_skip),
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Color.c,
                )
            }
        }
    }

    companion object {
        val back = NavButtonContent(0)
        val skip = NavButtonContent(1)
    }
}
