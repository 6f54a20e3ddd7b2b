/*
 * Supplies the composable content for the editor settings screen. screen wraps the SuperEraseRoute
 * built by superErase in AppTheme with true, and the route's upgrade action launches the
 * activity's premium screen.
 */
package app.remove.setting

import androidx.compose.runtime.Composable
import app.premium.SuperEraseRoute
import app.remove.bindings.ScreenLambda
import app.theme.AppTheme
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity

internal object EditorSettingContent {

    fun superErase(
        activity: EditorSettingActivity,
    ): @Composable () -> Unit = {
        SuperEraseRoute(
            upgradePremium = activity::launchPremiumActivity,
            onExit = ScreenLambda(activity, 26),
        )
    }

    fun screen(
        activity: EditorSettingActivity,
    ): @Composable () -> Unit = {
        AppTheme(true, superErase(activity))
    }
}
