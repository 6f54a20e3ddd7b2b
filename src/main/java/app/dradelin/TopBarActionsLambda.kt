package app.dradelin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.premium.ComposeScreens

class TopBarActionsLambda(
    private val showNavigationIcon: Boolean,
    private val showActions: Boolean,
    private val navigationIcon: () -> Unit,
    private val containerColor: Long,
    private val contentColor: Long,
    private val actions: () -> Unit,
    private val content: () -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The premium button shows only with the navigation icon hidden and actions shown; every
        // other combination shows the toggle chip.
        if (!showNavigationIcon && showActions) {
            ComposeScreens.PremiumButton(containerColor, contentColor, navigationIcon, actions)
        } else {
            ComposeScreens.ToggleChip(showNavigationIcon, navigationIcon)
        }
        // Drawn after either branch; clicking it calls content.
        Surface(
            onClick = content,
            shape = CircleShape,
            color = e1.s_2.c,
            content = DradeLinComposables.actionContent
        )
    }
}
