/*
 * Composable that passes its colors, text style and click callback unchanged to c_2.b, using the
 * bare Modifier when none is given.
 */
package app.dradelin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.bumptech.glide.c_2

@Composable
fun PromoBannerContent(
    containerColor: Color,
    contentColor: Color,
    modifier: Modifier?,
    textStyle: TextStyle,
    borderColor: Color,
    onClick: () -> Unit,
) {
    c_2.b(
        containerColor,
        contentColor,
        modifier ?: Modifier,
        textStyle,
        borderColor,
        onClick,
    )
}
