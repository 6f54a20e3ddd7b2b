package ixvelio.app.remove.screen.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.lifecycleScope
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.background
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.dradelin.BannerContent
import app.premium.ComposeScreens
import app.dradelin.ColorBackgroundType
import app.dradelin.HomeActionReference
import app.dradelin.HomeServiceItemList
import app.dradelin.IndexedItemSelector
import app.dradelin.ParameterizedAction
import app.dradelin.PopupToggleAction
import app.dradelin.ServiceItem
import app.dradelin.ServiceSelectionHandler
import app.dradelin.ToolClickContext
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem
import app.dradelin.DradeLinViewModel
import app.dradelin.OnboardingUiState
import app.dradelin.OpenPremium
import app.dradelin.PromoPopupContent
import app.dradelin.ShowSuperEraseOnboarding
import ixvelio.app.remove.screen.editor.onboarding.SuperEraseOnboardingActivity
import jr.DealTimeStore
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.dradelin.UseCaseIdSelector
import home.HomeActions
import home.HomeViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.PremiumType

/** The launcher: the services of the config as banners and items, settings, and the premium chip. */
class HomeComposeActivity : ComponentActivity(), HomeActions {

    val viewModel: HomeViewModel by viewModel()

    val dradeLinViewModel: DradeLinViewModel by viewModel()

    /** Magic cut: the picker, for removing an object. */
    private val magicCutLauncher = registerForActivityResult(object : ActivityResultContract<Void?, Unit>() {
        override fun createIntent(context: Context, input: Void?) =
            Intent(context, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.EXTRA_SERVICE, "remove_object")

        override fun parseResult(resultCode: Int, intent: Intent?) = Unit
    }) {}

    val tools = ToolClickContext(this, magicCutLauncher, ::openService)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { dradeLinViewModel.events.receiveAsFlow().collect(::onEvent) }
        setContent {
            val state by viewModel.uiState.collectAsState()
            val deal by dradeLinViewModel.uiState.collectAsState()
            val queue by dradeLinViewModel.popupQueue.collectAsState()
            val selector = remember { mutableStateOf(false) }
            val onService = ServiceSelectionHandler(1, tools, ColorBackgroundType())
            if (selector.value) Dialog(onDismissRequest = PopupToggleAction(0, ColorBackgroundType(), selector)::invoke) {
                Column(Modifier.background(Color.White)) {
                    TextButton(HomeActionReference(0, tools)::runAction) { Text(stringResource(R.string.magiccut_banner_button_try_now)) }
                    deal.selectorServices.forEach { ServiceItem(HomeServiceUseCaseItem(it, titleIdName = "service_$it"), ServiceSelectionHandler(0, tools, ColorBackgroundType())::invoke) }
                }
            }
            if (deal.showOnboarding) LaunchedEffect(Unit) {
                dradeLinViewModel.uiState.update { it.copy(showOnboarding = false) }
                startActivity(Intent(this@HomeComposeActivity, OnboardingActivity::class.java))
            }
            (queue.items.firstOrNull() as? OnboardingUiState)?.let { popup ->
                val dismiss = HomeActionReference(3, dradeLinViewModel)::runAction
                Dialog(onDismissRequest = dismiss) { PromoPopupContent(dismiss, { openPremium(PremiumType.LIMITED_DEAL) }, popup, 1)() }
            }
            Column(Modifier.fillMaxSize()) {
                // The deal's countdown while it runs for a free user, else the PRO chip (outlined for premium users).
                ComposeScreens.DradeLinBanner(
                    state.isPremium, !state.isPremium && deal.isDradeLinAvailable && deal.durationMillis > 0,
                    { dradeLinViewModel.uiState.update { it.copy(isDradeLinAvailable = false) } },
                    deal.nowMillis, DealTimeStore.recordedCountdownTimeMillis + deal.durationMillis,
                    { openPremium(if (deal.isDradeLinAvailable) PremiumType.LIMITED_DEAL else PremiumType.NORMAL) },
                    HomeActionReference(2, tools)::runAction, { 1f }, Modifier.background(Color.Black), currentComposer, 0, 0
                )
                LazyColumn {
                    items(state.banners, key = { "banner_" + it.id }) { banner ->
                        Column(Modifier.clickable(onClick = ParameterizedAction(0, { onService(it.id) }, banner)::invoke)) {
                            BannerContent(banner, 1).invoke(currentComposer, 0)
                        }
                    }
                    items(state.services.size, key = { IndexedItemSelector(UseCaseIdSelector.useCaseIdKey, state.services, 0)(it)!! }) {
                        HomeServiceItemList(state.services, onService::invoke, it)
                    }
                    item { TextButton(PopupToggleAction(1, ColorBackgroundType(), selector)::invoke) { Text(stringResource(R.string.home_button_more_services)) } }
                }
            }
        }
    }

    fun refresh() = viewModel.refresh()

    private fun onEvent(event: Any) {
        when (event) {
            OpenPremium -> openPremium(PremiumType.NORMAL)
            ShowSuperEraseOnboarding -> startActivity(Intent(this, SuperEraseOnboardingActivity::class.java))
        }
    }

    /** A service starts with picking its image. */
    override fun openService(id: String) {
        startActivity(Intent(this, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.EXTRA_SERVICE, id))
    }

    override fun openPremium(type: PremiumType) {
        // PremiumPlanActivity (screen.premium) is not in the build yet; it is started by its name.
        startActivity(
            Intent().setClassName(this, "ixvelio.app.remove.screen.premium.PremiumPlanActivity")
                .putExtra("source", "home")
                .putExtra("screen_mode", if (type == PremiumType.LIMITED_DEAL) 2 else 0)
        )
    }
}
