/*
 * Provides the deal top bar's slot contents and the restart lambdas that Compose calls to redraw
 * the bar, its countdown button and its premium chip. PremiumButtonLabel keeps the seconds left in
 * remembered state, seeded from the start and end times. A launched CountdownLoop drives that
 * state while the label shows it as hours, minutes and seconds. Each restart class stores every
 * argument of its composable and calls the composable again with those stored values when its
 * scope is invalidated.
 */
package app.dradelin

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.premium.ComposeScreens
import m0.call
import ixvelio.app.remove.R

/** The deal top bar's title and settings icon. */
object DradeLinSingletons {
    @JvmField
    val title: @Composable () -> Unit = { Text(stringResource(R.string.app_name), color = Color.White) }
}

/**
 * Black settings icon with 6 dp padding, described by the setting label string.
 */
object DradeLinComposables {
    @JvmField
    val actionContent: @Composable () -> Unit = {
        Icon(Icons.Outlined.Settings, stringResource(R.string.setting_label_remover), Modifier.padding(6.dp), Color.Black)
    }
}

/** The deal button's label: the time left until [endTime], counted from [startTime] each second; [onEnded] at zero. */
class PremiumButtonLabel(val startTime: Long, val endTime: Long, val onEnded: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = content(composer)

    private fun content(composer: Composer) = composer.call {
        // Keyed on both times, so new times reseed the count; e.g. times 7,200,000 ms apart give
        // 7200 seconds.
        val left = remember(startTime, endTime) { mutableLongStateOf((endTime - startTime) / 1000) }
        // Keyed on the remembered state object, which stays the same across recompositions, so the
        // loop starts once per seeding rather than on every tick.
        LaunchedEffect(left) { CountdownLoop(onEnded, left).run() }
        // A negative remainder shows as 0:00:00.
        val s = left.longValue.coerceAtLeast(0)
        // Hours are not zero-padded: 3725 s shows as 1:02:05.
        Text("%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60), Modifier.padding(horizontal = 12.dp, vertical = 6.dp), Color.White)
    }
}

/** The premium chip's label. */
class PremiumButtonLambda(val enabled: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        // The text is white when enabled and black otherwise.
        Text(stringResource(R.string.premium_plan_label_pro), Modifier.padding(horizontal = 12.dp, vertical = 6.dp), if (enabled) Color.White else Color.Black)
    }
}

/** Restarts of the deal bar, its button and chip with the arguments they last had. */
class DradeLinBannerRestart(
    val showNavigationIcon: Boolean, val showActions: Boolean, val onDradeLinEnded: () -> Unit, val startTime: Long, val endTime: Long,
    val onActionPremiumClick: () -> Unit, val onActionSettingClick: () -> Unit, val alphaProvider: () -> Float, val modifier: Modifier?,
    val changed: Int, val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Or-ing in 1 sets the lowest changed bit, which Compose reads as a forced recomposition, so
     * the stored arguments are not skipped as unchanged.
     */
    override fun invoke(composer: Composer, p: Int) = ComposeScreens.DradeLinBanner(showNavigationIcon, showActions, onDradeLinEnded, startTime,
        endTime, onActionPremiumClick, onActionSettingClick, alphaProvider, modifier, composer, updateChangedFlags(changed or 1), defaults)
}

class PremiumButtonRestart(
    val startTime: Long, val endTime: Long, val onClick: () -> Unit, val onDradeLinEnded: () -> Unit, val modifier: Modifier?,
    val changed: Int, val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p: Int) =
        ComposeScreens.PremiumButton(startTime, endTime, onClick, onDradeLinEnded, modifier, composer, updateChangedFlags(changed or 1), defaults)
}

class ToggleChipLambda(val enabled: Boolean, val onClick: () -> Unit, val modifier: Modifier?, val changed: Int, val defaults: Int, val kind: Int) :
    (Composer, Int) -> Unit {
    /**
     * ToggleChip takes the flags first and enabled last, the reverse of this class's field order.
     */
    override fun invoke(composer: Composer, p: Int) =
        ComposeScreens.ToggleChip(updateChangedFlags(changed or 1), defaults, composer, modifier, onClick, enabled)
}
