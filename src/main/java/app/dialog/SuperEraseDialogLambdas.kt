/*
 * Holds the two composable slot lambdas of the Super Erase card, each run through the composer's
 * call helper. closeButtonContent draws a white close icon with no content description.
 * buttonContent draws the try label and ignores its RowScope receiver. Both ignore the
 * changed-flags argument.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ixvelio.app.remove.R
import m0.call

/** The contents of the Super Erase new-feature card's buttons: the close icon and the try label. */
object SuperEraseDialogLambdas {
    @JvmField
    val closeButtonContent: (Composer, Int) -> Unit = { composer, _ ->
        composer.call { Icon(painterResource(R.drawable.ic_close), null, tint = Color.White) }
    }

    @JvmField
    val buttonContent: (RowScope, Composer, Int) -> Unit = { _, composer, _ ->
        composer.call { Text(stringResource(R.string.popup_new_feature_super_erase_try)) }
    }
}
