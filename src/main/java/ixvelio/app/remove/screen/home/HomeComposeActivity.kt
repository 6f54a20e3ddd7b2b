/*
 * Hosts the home in Compose and routes its actions. Services and the magic cut start the image
 * picker with a service id. The premium chip, the promo popup and the deal sheet open the plans
 * screen in normal or limited-deal mode, and coming back from it refreshes the home. HomeViewModel
 * gives Content its services, banners and premium flag, while DradeLinViewModel gives the deal's
 * timing, tiers, popup queue and sheet flags. One-off events from the deal view model's channel
 * are collected in onCreate and turned into screen starts by onEvent.
 */
package ixvelio.app.remove.screen.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import android.view.View
import app.share.ShareDialogFragment
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.background
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.dradelin.BannerContent
import app.dradelin.CountdownFormatter
import app.dradelin.HomeScreenComposables
import app.dradelin.ItemRowContent
import app.dradelin.LocalPromoController
import app.dradelin.PromoSheetContent
import app.dradelin.PromoState
import app.dradelin.SizedContentLambda
import app.dradelin.StatefulContent
import lazy.content.PromoBannerItem
import lazy.content.PromoCardItem
import state.ScreenState
import app.premium.ComposeScreens
import app.premium.ui.ScreenMode
import app.remove.bindings.ScreenLambda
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
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ml.MultiCaseLambda
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.PremiumType

/** The home screen of the activity it is composed in. */
@Composable
fun HomeScreen() = (LocalContext.current as HomeComposeActivity).Content()

/** The launcher: the services of the config as banners and items, settings, and the premium chip. */
class HomeComposeActivity : FragmentActivity(), HomeActions {

    // Source of services, banners and the premium flag; refresh reloads it.
    val viewModel: HomeViewModel by viewModel()

    // Holds the deal state that Content reads and changes directly with update, plus the events
    // channel.
    val dradeLinViewModel: DradeLinViewModel by viewModel()

    /** Magic cut: the picker, for removing an object. */
    private val magicCutLauncher = registerForActivityResult(object : ActivityResultContract<Void?, Unit>() {
        override fun createIntent(context: Context, input: Void?) =
            Intent(context, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.EXTRA_SERVICE, "remove_object")

        // The picker's result is dropped: parseResult returns Unit and the registered callback is
        // empty.
        override fun parseResult(resultCode: Int, intent: Intent?) = Unit
    }) {}

    /** The plans screen; coming back from it refreshes the home (ScreenLambda 12). */
    private val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ScreenLambda(this, 12)() }

    // Built at construction after both launchers, which registerForActivityResult needs registered
    // before the activity starts. It bundles this activity, the magic cut launcher and openService
    // for the action wrappers it is given to.
    val tools = ToolClickContext(this, magicCutLauncher, ::openService)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each event sent on the channel is received once here and passed to onEvent.
        lifecycleScope.launch { dradeLinViewModel.events.receiveAsFlow().collect(::onEvent) }
        setContent { HomeScreenComposables.themedContent(currentComposer, 0) }
        // Back asks before leaving: the share popup, with its exit button (which the popup hides) shown.
        onBackPressedDispatcher.addCallback(this) {
            // showNow commits at once, so the popup's binding can exist when the exit button is
            // shown; the ?. calls skip it when it does not.
            ShareDialogFragment().also { it.showNow(supportFragmentManager, "share") }.binding?.btnExit?.visibility = View.VISIBLE
        }
    }

    /** The home: top bar, header, promos (free users), services, the deal row and sheet, banners. */
    @Composable
    fun Content() {
        // The two view models' states and the popup queue, as Compose state, so a change
        // recomposes Content.
        val state by viewModel.uiState.collectAsState()
        val deal by dradeLinViewModel.uiState.collectAsState()
        val queue by dradeLinViewModel.popupQueue.collectAsState()
        // Whether the service selector dialog is open; the PopupToggleAction instances receive it
        // so they can change it.
        val selector = remember { mutableStateOf(false) }
        val onService = ServiceSelectionHandler(1, tools, ColorBackgroundType())
        // The selector dialog shows while selector is true and lists deal.selectorServices, each
        // with the title id name service_<id>.
        if (selector.value) Dialog(onDismissRequest = PopupToggleAction(0, ColorBackgroundType(), selector)::invoke) {
            Column(Modifier.background(Color.White)) {
                // The banner, until it is closed (ml.MultiCaseLambda 17).
                if (state.banners.isNotEmpty()) Row {
                    TextButton(HomeActionReference(0, tools)::runAction) { Text(stringResource(R.string.magiccut_banner_button_try_now)) }
                    TextButton(MultiCaseLambda(17, viewModel, null)::invoke) { Text(stringResource(R.string.common_close)) }
                }
                deal.selectorServices.forEach { ServiceItem(HomeServiceUseCaseItem(it, titleIdName = "service_$it"), ServiceSelectionHandler(0, tools, ColorBackgroundType())::invoke) }
            }
        }
        // The flag is cleared before onboarding starts, so a later recomposition does not start it
        // again.
        if (deal.showOnboarding) LaunchedEffect(Unit) {
            dradeLinViewModel.uiState.update { it.copy(showOnboarding = false) }
            startActivity(Intent(this@HomeComposeActivity, OnboardingActivity::class.java))
        }
        (queue.items.firstOrNull() as? OnboardingUiState)?.let { popup ->
            val dismiss = HomeActionReference(3, dradeLinViewModel)::runAction
            // Only the queue's first item shows, and only when it is an OnboardingUiState; its
            // dismiss runs through the deal view model, and its buy action opens the limited deal.
            Dialog(onDismissRequest = dismiss) { PromoPopupContent(dismiss, { openPremium(PremiumType.LIMITED_DEAL) }, popup, 1)() }
        }
        val listState = rememberLazyListState()
        // A deal banner and cards for remove_object and enhance_image; with these three items the
        // pager below has 3000 pages and opens on page 1500.
        val promos = remember { listOf(PromoBannerItem(R.string.home_promo_deal, 3000), PromoCardItem("remove_object", R.string.service_remove_object, R.drawable.page_1_after), PromoCardItem("enhance_image", R.string.service_enhance_image, R.drawable.page_2_after)) }
        // Many pages, starting in the middle, so the pager can be swiped either way; each repeats the items.
        val pagerState = rememberPagerState(promos.size * 500) { promos.size * 1000 }
        // Scope for the pager's animated scroll, which must run in a coroutine.
        val scope = rememberCoroutineScope()
        // Kept by remember only, so a closed promo pager comes back when the composition is
        // recreated.
        val showPromo = remember { mutableStateOf(true) }
        // Index of the plan picked in the deal sheet.
        val plan = remember { mutableStateOf(0) }
        val plans by dradeLinViewModel.subscriptionRepository.products.collectAsState()
        // The deal counts as running only for a free user, while the deal is available and its
        // duration is positive.
        val dealRunning = !state.isPremium && deal.isDradeLinAvailable && deal.durationMillis > 0
        // The chip (ml.MultiCaseLambda 19) opens the limited deal while its countdown runs, else
        // the normal plans.
        val chip = rememberUpdatedState(state.copy(isDradeLin = dealRunning))
        // Services of the deal's second tier, shown in the countdown row.
        val tier2 = state.services.filter { it.id in deal.tier2Services }
        // Makes this activity the LocalPromoController for everything composed inside.
        CompositionLocalProvider(LocalPromoController provides this) { Surface(Modifier.fillMaxSize()) { Box { Column(Modifier.fillMaxSize()) {
            // The deal's countdown while it runs for a free user, else the PRO chip (outlined for premium users).
            ComposeScreens.DradeLinBanner(
                state.isPremium, dealRunning,
                { dradeLinViewModel.uiState.update { it.copy(isDradeLinAvailable = false) } },
                deal.nowMillis, DealTimeStore.recordedCountdownTimeMillis + deal.durationMillis,
                MultiCaseLambda(19, this@HomeComposeActivity, chip)::invoke,
                HomeActionReference(2, tools)::runAction, { 1f }, Modifier.background(Color.Black), currentComposer, 0, 0
            )
            LazyColumn(state = listState) {
                // The header item gets this list's scroll state.
                item { SizedContentLambda(listState, 96f, 48, Modifier, 0, 0)(currentComposer, 0) }
                if (!state.isPremium && showPromo.value) item {
                    // Advances the pager one page with animation; the trailing Unit makes the
                    // lambda return Unit instead of the launched Job.
                    val next = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }; Unit }
                    StatefulContent(ScreenState(promos), pagerState, next, { showPromo.value = false }, Modifier, 0, 0, 1)(currentComposer, 0)
                }
                item {
                    // A lambda, so the tier-one list is filtered from the current state each time
                    // it is called.
                    val tier1 = { state.services.filter { it.id in deal.tier1Services } }
                    // A tap passes the item's id, cast to String, to the service handler.
                    StatefulContent(tier1, { id: Any? -> onService(id as String) }, PopupToggleAction(1, ColorBackgroundType(), selector)::invoke,
                        MultiCaseLambda(18, this@HomeComposeActivity, null)::invoke, Modifier, 0, 0, 0)(currentComposer, 0)
                }
                if (dealRunning) item {
                    // Counts down to the same end as the banner above, the recorded countdown time
                    // plus the deal duration: e.g. 1,000,000 plus 3,600,000 gives 4,600,000 ms.
                    val clock = CountdownFormatter(DealTimeStore.recordedCountdownTimeMillis + deal.durationMillis)
                    LazyRow { items(tier2.size) { ItemRowContent(tier2, 160f, clock)(this, it, currentComposer, 0) } }
                }
                // LazyColumn keys must be unique across all items, which the banner_ prefix and
                // the service key selector below must keep between them.
                items(state.banners, key = { "banner_" + it.id }) { banner ->
                    Column(Modifier.clickable(onClick = ParameterizedAction(0, { onService(it.id) }, banner)::invoke)) {
                        BannerContent(banner, 1).invoke(currentComposer, 0)
                    }
                }
                // Each service's key comes from its use-case id through the selector; !! makes a
                // null key throw.
                items(state.services.size, key = { IndexedItemSelector(UseCaseIdSelector.useCaseIdKey, state.services, 0)(it)!! }) {
                    HomeServiceItemList(state.services, onService::invoke, it)
                }
            }
        }
        // The limited deal's sheet, opened from the deal banner.
        if (deal.showSaleInfoDialog) Box(Modifier.align(Alignment.BottomCenter)) {
            // Both close actions of the sheet run this same deal view model action.
            val close = HomeActionReference(1, dradeLinViewModel)::runAction
            // plans.orEmpty() lets the sheet show before the products load; picking a plan stores
            // its index in plan.
            PromoSheetContent(PromoState(plans.orEmpty(), plan.value), close, { openPremium(PremiumType.LIMITED_DEAL) }, { plan.value = it }, close)
        } } } }
    }

    // Reloads only HomeViewModel; the deal state stays as it is.
    fun refresh() = viewModel.refresh()

    // Opens the deal sheet by setting the flag that Content checks at the bottom of the layout.
    override fun openSaleInfo() = dradeLinViewModel.uiState.update { it.copy(showSaleInfoDialog = true) }

    private fun onEvent(event: Any) {
        // Any other event is ignored.
        when (event) {
            OpenPremium -> openPremium(PremiumType.NORMAL)
            ShowSuperEraseOnboarding -> startActivity(Intent(this, SuperEraseOnboardingActivity::class.java))
        }
    }

    /** A service starts with picking its image. */
    override fun openService(id: String) {
        // The picker gets the service id as EXTRA_SERVICE, the same way magicCutLauncher passes
        // remove_object.
        startActivity(Intent(this, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.EXTRA_SERVICE, id))
    }

    override fun openPremium(type: PremiumType) {
        // The plans screen receives the mode as an ordinal, so both sides depend on ScreenMode's
        // order, and it gets home as the source.
        val screenMode = if (type == PremiumType.LIMITED_DEAL) ScreenMode.LIMITED_DEAL else ScreenMode.NORMAL
        premiumLauncher.launch(
            Intent(this, PremiumPlanActivity::class.java)
                .putExtra("source", "home")
                .putExtra("screen_mode", screenMode.ordinal)
        )
    }
}
