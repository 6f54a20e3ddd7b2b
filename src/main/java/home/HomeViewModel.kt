/*
 * Holds the home screen's state in a StateFlow and fills it once at construction from the default
 * services config. refresh can be called again with another config to rebuild it. Banner titles
 * are looked up as string resources by name at run time.
 */
package home

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.ImageRepository
import app.remove.subscription.SettingsStore
import dq.ApiService
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ServicesConfig
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem
import kotlinx.coroutines.flow.MutableStateFlow
import sp.BannerState

class HomeViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService,
    val settingsStore: SettingsStore
) : ViewModel() {

    val uiState = MutableStateFlow(HomeUiState())

    init {
        // This runs during construction, so any collector sees the built state rather than the
        // empty default.
        refresh()
    }

    /** Rebuilds the home from the services config: top banners, then both tiers' items. */
    fun refresh(config: ServicesConfig = ServicesConfig.default) {
        // Replaces the whole state, so banners that CloseBannerJob cleared come back and
        // isDradeLin returns to false. Services are listed as tier 1 followed by tier 2, each in
        // config order.
        uiState.value = HomeUiState(
            config.homeTopBannerServices.map { BannerState(it, R.drawable.ic_service, titleRes(it)) },
            (config.homeTier1Services + config.homeTier2Services).map { HomeServiceUseCaseItem(it, titleIdName = "service_$it") },
            jr.Prefs.isPremium(),
        )
    }

    /**
     * getIdentifier returns 0 when no string has that name. For example, id "erase" looks up the
     * string named service_erase.
     */
    fun titleRes(id: String): Int = application.resources.getIdentifier("service_$id", "string", application.packageName)
}
