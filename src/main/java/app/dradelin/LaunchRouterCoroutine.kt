package app.dradelin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import prefs.PreferencesHelper
import store.PrefsHelper

class LaunchRouterCoroutine(
    val router: DradeLinViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ui = router
        // On first launch only the premium check runs, and the flag is cleared for later launches.
        // The launch action and the onboarding are skipped.
        if (PreferencesHelper.getBoolean(PrefsHelper.preferences(), "first_launch", true)) {
            if ((ui.savedStateHandle.b("bundle_should_open_premium") as Boolean?) == true && !PreferencesHelper.isPremium()) {
                ui.sendEvent(OpenPremium)
            }
            PreferencesHelper.putBoolean(PrefsHelper.preferences(), "first_launch", false)
            return
        }
        val shown = ui.handleLaunchAction()
        // If handleLaunchAction returned true, nothing else is shown on this launch.
        if (shown) return
        // Once the flag is set the onboarding never shows again. Only the premium prompt remains,
        // and only for users without premium.
        if (PreferencesHelper.getBoolean(PrefsHelper.preferences(), "IS_SUPER_ERASE_ONBOARDING_SHOWN", false)) {
            if ((ui.savedStateHandle.b("bundle_should_open_premium") as Boolean?) == true && !PreferencesHelper.isPremium()) {
                ui.sendEvent(OpenPremium)
            }
            return
        }
        // Show the super erase onboarding once, after a short pause
        delay(1000L)
        ui.sendEvent(ShowSuperEraseOnboarding)
        // The flag is written after the event is sent. If the coroutine is cancelled during the
        // delay, the onboarding shows on a later launch.
        PreferencesHelper.putBoolean(PrefsHelper.preferences(), "IS_SUPER_ERASE_ONBOARDING_SHOWN", true)
    }
}
