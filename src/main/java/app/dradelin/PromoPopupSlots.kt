/*
 * Both slots take no arguments and draw in white, so every use renders the same content. The claim
 * label needs a RowScope receiver, which a button's content slot provides.
 */
package app.dradelin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ixvelio.app.remove.R

/** The deal popup's claim label and close icon. */
object PromoPopupSlots {
    val claimLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.popup_limited_deal_button_claim), color = Color.White) }

    val closeIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_close), stringResource(R.string.common_close), tint = Color.White) }
}
