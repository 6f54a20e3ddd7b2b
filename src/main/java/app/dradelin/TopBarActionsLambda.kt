/*
 * Builds the action row of a top bar: invoke runs Actions as a composable lambda with the caller's
 * composer and change flags. Actions draws either a premium button or a toggle chip, then a
 * circular clickable surface.
 */
package app.dradelin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import app.premium.ComposeScreens
import e1.c

class TopBarActionsLambda(
    private val showNavigationIcon: Boolean,
    private val showActions: Boolean,
    private val navigationIcon: () -> Unit,
    private val containerColor: Long,
    private val contentColor: Long,
    private val actions: () -> Unit,
    private val content: () -> Unit
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val actions: @Composable (RowScope) -> Unit = { Actions(it) }
        (actions as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    fun Actions(scope: RowScope) {
        // The premium button appears only when the navigation icon is hidden and actions are
        // shown; every other case shows the toggle chip.
        if (!showNavigationIcon && showActions) {
            ComposeScreens.PremiumButton(containerColor, contentColor, navigationIcon, actions, null, currentComposer, 0, 16)
        } else {
            ComposeScreens.ToggleChip(0, 4, currentComposer, null, navigationIcon, showNavigationIcon)
        }
        // Drawn in every case; clicking it runs content.
        Surface(
            onClick = content,
            shape = CircleShape,
            color = Color(Color.c.toULong()),
            content = DradeLinComposables.actionContent
        )
    }
}
