/*
 * Holds two reusable composable lambdas for a settings top bar: a text label from the
 * setting_label_remover resource and an outlined back arrow.
 */
package app.remove.setting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixvelio.app.remove.R

internal object SettingLabelOrBackIcon {

    val Label: @Composable () -> Unit = {

        Text(
            stringResource(R.string.setting_label_remover),
        )
    }

    /**
     * The null contentDescription means accessibility services get no label for this icon.
     */
    val BackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.ArrowBack,
            contentDescription = null
        )
    }
}
