/*
 * Draws a close button in one of two looks chosen by variant: 0 gives a circular Surface with a
 * translucent black fill, and any other value gives a plain IconButton. Both call onClick when
 * tapped and carry no content description.
 */
package app.premium.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun ActionButtonContent(variant: Int, onClick: () -> Unit) {
    if (variant == 0) {
        Surface(
            onClick = onClick,
            shape = CircleShape,
            color = Color.Black.copy(alpha = 0.4f)
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    } else {
        IconButton(onClick = onClick) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}
