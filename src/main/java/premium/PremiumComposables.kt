/*
 * Compose UI for the premium paywall and its popups, plus general helpers used elsewhere.
 * PremiumScreen takes a PremiumUiState and builds the page from PremiumHeader, PremiumFeatures,
 * one of the plan widgets and BuyButtonSection, reporting every choice through callbacks. Its only
 * local state is the free-trial flag and, in the card layout, whether the plan sheet is open.
 * PopupContent renders the first pending popup. The remaining functions stand alone: theme
 * interpolator parsing, provider loading, atomic request counting with Long.MAX_VALUE as the
 * unbounded mark, lifecycle waiting, and null checks that trim their stack traces by matching
 * CLASS_NAME, which equals the JVM class name set by the JvmName annotation, so renaming either
 * breaks the trimming and the caller lookup.
 */
@file:JvmName("PremiumComposables")
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)

package premium

import android.animation.TimeInterpolator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.core.graphics.PathParser
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import attrs.resolveAttribute
import base.BaseActivity
import billing.BillingPlan
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.facebook.appevents.q_2
import deal.LimitedDealContent
import dialog.PopupDialog
import filterpresets.FilterPresets
import format.formatPeriod
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.joda.time.Period
import paywall.PremiumLayout
import paywall.PremiumUiState
import paywall.SubscriptionState
import popup.DataPopup
import popup.DialogPopup
import popup.EffectPopup
import popup.PopupUiState
import popupdialog.DataPopupDialog
import providers.ProviderPriority
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.filter.Filter
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import theme.AccentColor
import theme.OutlineColor
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import kotlin.coroutines.resume

// Name of this file's class, used to trim its own frames from stack traces.
private const val CLASS_NAME = "premium.PremiumComposables"

@Composable
fun PopupContent(
    popupUiState: PopupUiState,
    onPopupDismissRequest: () -> Unit,
) {
    // Only the head of the popup list is rendered; an empty list gives null, which falls through
    // to the else branch and draws nothing.
    when (val popup = popupUiState.popups.firstOrNull()) {
        DialogPopup -> {
            val context = LocalContext.current
            PopupDialog(
                {
                    // Dismiss runs before the settings screen is launched, so the popup is cleared
                    // from state even though the app then leaves the foreground.
                    onPopupDismissRequest()
                    context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                },
                onPopupDismissRequest,
            )
        }
        is DataPopup -> {
            val context = LocalContext.current
            // Links tapped inside the data popup are opened with an ACTION_VIEW intent, so the
            // system picks a handler for the URI.
            DataPopupDialog(popup, onPopupDismissRequest) { link: String ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
        EffectPopup -> {
            // Effect popups have no UI; keying the effect on the popup dismisses each distinct
            // popup once instead of on every recomposition.
            LaunchedEffect(popup) {
                onPopupDismissRequest()
            }
        }
        else -> Unit
    }
}

/**
 * Shown instead of the plan pickers for a subscribed user: a centered heading row above a
 * full-width surface with rounded 12 dp corners and a 2 dp gradient border.
 */
@Composable
fun SubscriptionSummary(
    subscription: SubscriptionState,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.premium_plan_prefix_you_are),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.headlineMedium,
                )
                Text(
                    text = stringResource(R.string.premium_plan_label_pro),
                    modifier = Modifier.padding(start = 4.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium,
                )
                Image(
                    painter = painterResource(R.drawable.ic_diamond_magic_fill),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 4.dp).size(32.dp),
                )
            }
            Surface(
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(
                    2.dp,
                    Brush.horizontalGradient(listOf(Color(0xFF77FFE7), Color(0xFF2871FF), Color(0xFFE64FFF))),
                ),
            ) {
            }
        }
    }
}

/**
 * Card for the single promoted plan. Tapping the card body asks the caller to show the full plan
 * list, and the optional switch below reports the new free-trial value, which the caller holds and
 * passes back in. The introductory-offer subtitle appears only while isFreeTrialEnabled is true,
 * so flipping the switch adds or removes it.
 */
@Composable
fun BillingPlanCard(
    isFreeTrialEnabled: Boolean,
    isFreeTrialToggleVisible: Boolean,
    billingPlan: BillingPlan,
    onVieMoreClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The surface and the best-deal badge share this Box, so the badge is drawn over the
            // surface; the surface's 8 dp top padding lets the badge sit across its upper border.
            Box(modifier = Modifier.fillMaxWidth()) {
                Surface(
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    border = BorderStroke(
                        2.dp,
                        Brush.horizontalGradient(listOf(Color(0xFF77FFE7), Color(0xFF2871FF), Color(0xFFE64FFF))),
                    ),
                ) {
                    // The click is applied before the padding, so the whole interior, including
                    // the 16 dp margin, responds to taps.
                    Column(modifier = Modifier.clickable(onClick = onVieMoreClick).padding(16.dp)) {
                        Text(text = billingPlan.price().orEmpty())
                        if (isFreeTrialEnabled) {
                            Text(text = billingPlanSubtitle(billingPlan))
                        }
                    }
                }
                // isBest is reached through the nullable premiumPlan; a missing plan or a null
                // flag counts as not best, so no badge is drawn.
                if (billingPlan.premiumPlan?.isBest.orFalse()) {
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .background(
                                Brush.horizontalGradient(listOf(Color(0xFF62D8EE), Color(0xFF419DF8))),
                                RoundedCornerShape(9.dp),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.premium_plan_best_deal_label),
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
            // The toggle row is hidden entirely when not visible, but the subtitle above still
            // follows isFreeTrialEnabled.
            if (isFreeTrialToggleVisible) {
                Row(
                    modifier = Modifier.padding(top = 12.dp).fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.premium_plan_enable_free_trial),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Switch(
                        checked = isFreeTrialEnabled,
                        onCheckedChange = onCheckedChange,
                        colors = SwitchDefaults.colors(checkedTrackColor = AccentColor),
                    )
                }
            }
        }
    }
}

/**
 * Selectable row for one plan in a list. The surface and its radio button report the same plan
 * through onItemClick, isSelected switches both the border and the best-deal badge between the
 * gradient and OutlineColor, and isPromoted adds the introductory-offer subtitle.
 */
@Composable
fun BillingPlanItem(
    billingPlan: BillingPlan,
    isSelected: Boolean,
    onItemClick: (BillingPlan) -> Unit,
    isPromoted: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        Surface(
            onClick = { onItemClick(billingPlan) },
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            border = if (isSelected) {
                BorderStroke(
                    2.dp,
                    Brush.horizontalGradient(listOf(Color(0xFF77FFE7), Color(0xFF2871FF), Color(0xFFE64FFF))),
                )
            } else {
                BorderStroke(2.dp, OutlineColor)
            },
        ) {
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The radio button does not keep its own state; it only mirrors isSelected and
                // forwards taps like the surface does.
                RadioButton(selected = isSelected, onClick = { onItemClick(billingPlan) })
                Column {
                    Text(text = billingPlan.price().orEmpty())
                    if (isPromoted) {
                        Text(text = billingPlanSubtitle(billingPlan))
                    }
                }
            }
        }
        if (billingPlan.premiumPlan?.isBest.orFalse()) {
            val badgeModifier = if (isSelected) {
                Modifier
                    .padding(start = 16.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFF62D8EE), Color(0xFF419DF8))),
                        RoundedCornerShape(9.dp),
                    )
            } else {
                Modifier.padding(start = 16.dp).background(OutlineColor, RoundedCornerShape(9.dp))
            }
            Box(modifier = badgeModifier, contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(R.string.premium_plan_best_deal_label),
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * Bottom purchase area: an optional cancel-anytime note, a 56 dp gradient buy button, an optional
 * free-trial explanation and the policy links. The button label and the trial line both depend on
 * isEligiblePremiumOffer together with the plan's hasFreeTrial, so they change together.
 */
@Composable
fun BuyButtonSection(
    isEligiblePremiumOffer: Boolean,
    plan: BillingPlan?,
    onClick: () -> Unit,
    onPolicyClick: () -> Unit,
    onRestorePurchaseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null plan or a one-time purchase hides the note; a null isOneTimePurchase counts as a
        // subscription.
        if (plan != null && !plan.isOneTimePurchase().orFalse()) {
            Text(
                text = stringResource(R.string.premium_plan_prompt_cancel_anytime),
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth()
                .height(56.dp)
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFF77FFE7), Color(0xFF2871FF), Color(0xFFE64FFF))),
                    RoundedCornerShape(12.dp),
                )
                .clickable { onClick() },
            contentAlignment = Alignment.Center,
        ) {
            // Label precedence: the trial label wins whenever the offer is eligible and the plan
            // has a trial; otherwise a one-time purchase gets the purchase label, and everything
            // else, including a null plan, the plain subscribe label.
            val buttonText =
                if (isEligiblePremiumOffer && plan?.hasFreeTrial().orFalse())
                    stringResource(R.string.premium_plan_subscribe_button_with_trial)
                else if (plan?.isOneTimePurchase().orFalse())
                    stringResource(R.string.premium_plan_purchase_button)
                else
                    stringResource(R.string.premium_plan_subscribe_button)
            Text(
                text = buttonText,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        if (isEligiblePremiumOffer && plan?.hasFreeTrial().orFalse()) {
            val resources = LocalContext.current.resources
            // Inside this branch plan is non-null, because hasFreeTrial returned true, so the safe
            // calls only satisfy the compiler; orEmpty still guards a null trial period before
            // formatting.
            val trialPeriod = formatPeriod(resources, plan?.freeTrialPeriod().orEmpty())
            val price = plan?.price()
            // A period label of "Month" becomes "month", so the second format argument reads
            // "<price> month"; the first character is lowercased with the device locale.
            val period = plan?.periodLabel()?.replaceFirstChar { it.lowercase(Locale.getDefault()) }
            Text(
                text =
                    stringResource(
                        R.string.premium_plan_prompt_free_trial,
                        trialPeriod,
                        "$price $period",
                    ),
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        PolicyLinks(
            onPolicyClick = onPolicyClick,
            onRestorePurchaseClick = onRestorePurchaseClick,
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
        )
    }
}

/**
 * Centered row holding two white text buttons, one for the policy and one for restoring purchases,
 * split by a 2 dp round dot.
 */
@Composable
fun PolicyLinks(
    onPolicyClick: () -> Unit,
    onRestorePurchaseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(
            onClick = onPolicyClick,
            colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
        ) {
        }
        // Dot separating the two links
        Box(modifier = Modifier.size(2.dp).background(Color.White, CircleShape))
        TextButton(
            onClick = onRestorePurchaseClick,
            colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
        ) {
        }
    }
}

/**
 * Fixed 120 by 66 dp tile with an 18 dp icon above a bold label on a rounded background with a 1
 * dp border; an optional 14 dp trailing image follows the label.
 */
@Composable
fun FeatureItem(
    painter: Painter,
    text: String,
    borderColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    trailing: Painter? = null,
) {
    // Background comes before border so the border is painted over the fill, and padding comes
    // last so it only insets the content.
    Column(
        modifier = modifier
            .width(120.dp)
            .height(66.dp)
            .background(backgroundColor, RoundedCornerShape(16.dp))
            .border(1.dp, borderColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Image(painter = painter, contentDescription = null, modifier = Modifier.size(18.dp))
        Row(
            modifier = Modifier.padding(top = 6.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (trailing != null) {
                Image(
                    painter = trailing,
                    contentDescription = null,
                    modifier = Modifier.padding(start = 4.dp).size(14.dp),
                )
            }
        }
    }
}

/**
 * Lottie animation loaded from a raw resource that plays while isPlaying is true and rests at
 * progress 0 otherwise.
 */
@Composable
fun AnimatedIcon(
    animationRes: Int,
    isPlaying: Boolean,
    onAnimationEnded: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    // The two branches call different composables, so switching isPlaying swaps the state source;
    // turning it off discards the running animation state, and the next play starts from 0.
    val animationProgress: State<Float> =
        if (isPlaying) {
            animateLottieCompositionAsState(compositionResult.value)
        } else {
            remember { mutableStateOf(0f) }
        }
    Box(modifier = modifier.fillMaxSize()) {
        LottieAnimation(
            composition = compositionResult.value,
            progress = {
                val value = animationProgress.value
                if (value == 1f) {
                    // The progress lambda is read when drawing, so the end callback fires from
                    // there once the value reads exactly 1f.
                    onAnimationEnded()
                }
                value
            },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Horizontally scrolling row with 16 dp edge padding and 6 dp gaps, centered when its items fit
 * the width.
 */
@Composable
fun PremiumFeatures(modifier: Modifier = Modifier) {
    val listState = rememberLazyListState()
    // Keyed on Unit, so it runs once when first composed and puts the row at its first item.
    LaunchedEffect(Unit) {
        listState.scrollToItem(0)
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
    ) {
    }
}

/**
 * Header pager whose height is 40 % of the screen; tapping a page animates to the next one.
 */
@Composable
fun PremiumHeader(modifier: Modifier = Modifier) {
    val configuration = LocalConfiguration.current
    // Computed once: an 800 dp tall screen gives 320 dp. remember has no key, so a later
    // configuration change does not resize it while this composition lives.
    val height = remember { (configuration.screenHeightDp * 0.4f).dp }
    // From page 500 the user can move forward 499 pages (to 999) and back 500 pages (to 0) before
    // reaching an end.
    val pageCount = 1000
    // Starts in the middle so the pager can be swiped both ways
    val pagerState = rememberPagerState(initialPage = 500) { pageCount }
    val scope = rememberCoroutineScope()
    Box(modifier = modifier.fillMaxWidth().height(height)) {
        // Tapping page n animates to n + 1 on the remembered scope, so the animation runs outside
        // this page's composition.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { scope.launch { pagerState.animateScrollToPage(page + 1) } },
            )
        }
    }
}

/**
 * Full paywall page. A scrolling column holds the header, the feature row and the plan area, a
 * divider separates it from the bottom buy or links section, and a transparent top bar with a
 * close button is placed last in the Box so it draws above everything else.
 */
@Composable
fun PremiumScreen(
    uiState: PremiumUiState,
    onBuyClick: (BillingPlan?, Boolean) -> Unit,
    onCloseClick: () -> Unit,
    onPolicyClick: () -> Unit,
    onRestorePurchaseClick: () -> Unit,
    onBillingPlanItemClick: (BillingPlan) -> Unit,
    onPromotedBillingPlanChanged: (BillingPlan) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // Keyed on the incoming flag: local toggles survive recomposition, but when
        // uiState.isFreeTrialEnabled changes the local copy resets to it. The same value feeds the
        // card, the buy button labels and onBuyClick.
        val freeTrialState = remember(uiState.isFreeTrialEnabled) { mutableStateOf(uiState.isFreeTrialEnabled) }
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives this scrolling part the height left after the divider and bottom
            // section, keeping the buy section at the bottom of the screen.
            Column(modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    PremiumHeader()
                    // Overlays the app name row on the bottom of the header, 24 dp above its lower
                    // edge.
                    Row(
                        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.app_name),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                        Text(
                            text = stringResource(R.string.premium_plan_label_pro),
                            modifier = Modifier.padding(start = 4.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                        Image(
                            painter = painterResource(R.drawable.ic_diamond_magic_fill),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 4.dp).size(32.dp),
                        )
                    }
                }
                // The feature row is hidden only for the LIMITED_DEAL layout.
                if (uiState.layout != PremiumLayout.LIMITED_DEAL) {
                    PremiumFeatures()
                }

                val subscription = uiState.subscription
                // A subscribed user sees the summary instead of any plan picker; a null
                // subscription counts as not subscribed.
                if (subscription != null && subscription.isSubscribed) {
                    SubscriptionSummary(subscription, Modifier.weight(1f))
                } else {
                    Spacer(Modifier.height(16.dp))
                    val promotedPlan = uiState.promotedBillingPlan
                    // Branches go by the enum's declaration position, so reordering
                    // PremiumLayout's constants changes which content each layout gets; ordinals
                    // not listed render nothing.
                    when (uiState.layout.ordinal) {
                        0 -> {
                            if (promotedPlan != null) {
                                // A null dealTitle is shown as an empty title, and nothing is
                                // drawn without a promoted plan.
                                LimitedDealContent(uiState.dealTitle ?: "", promotedPlan)
                            }
                        }
                        1 -> {
                            if (promotedPlan != null) {
                                // Remembered inside this branch, so the sheet's open flag is lost
                                // when the layout changes or the promoted plan becomes null and
                                // this branch leaves composition.
                                val showPlans = remember { mutableStateOf(false) }
                                BillingPlanCard(
                                    isFreeTrialEnabled = freeTrialState.value,
                                    isFreeTrialToggleVisible = uiState.isFreeTrialToggleVisible,
                                    billingPlan = promotedPlan,
                                    onVieMoreClick = { showPlans.value = true },
                                    onCheckedChange = { freeTrialState.value = it },
                                    modifier = Modifier.weight(1f),
                                )
                                if (showPlans.value) {
                                    // Picks made in the sheet change the promoted plan through
                                    // onPromotedBillingPlanChanged, not the selected plan used by
                                    // the buy button.
                                    PlanDialog(
                                        uiState = uiState,
                                        onDismissRequest = { showPlans.value = false },
                                        onBillingPlanItemClick = { onPromotedBillingPlanChanged(it) },
                                    )
                                }
                            }
                        }
                        2 -> {
                            // Null billingPlans shows no rows. Selection is matched by productId
                            // rather than identity, so a rebuilt plan object for the same product
                            // stays selected.
                            uiState.billingPlans?.forEach {
                                BillingPlanItem(
                                    billingPlan = it,
                                    isSelected = uiState.selectedBillingPlan?.productId() == it.productId(),
                                    onItemClick = onBillingPlanItemClick,
                                    isPromoted = false,
                                    modifier = Modifier.padding(start = 16.dp, top = 2.dp, end = 16.dp),
                                )
                            }
                        }
                        else -> Unit
                    }
                    Spacer(Modifier.height(24.dp))
                }
            }
            HorizontalDivider(thickness = 1.dp, color = OutlineColor)

            // A null subscription or a null isSubscribed counts as not subscribed and shows the
            // buy section.
            if (!uiState.subscription?.isSubscribed.orFalse()) {
                // onBuyClick receives the currently selected plan, which may be null, together
                // with the local free-trial flag.
                BuyButtonSection(
                    isEligiblePremiumOffer = freeTrialState.value,
                    plan = uiState.selectedBillingPlan,
                    onClick = { onBuyClick(uiState.selectedBillingPlan, freeTrialState.value) },
                    onPolicyClick = onPolicyClick,
                    onRestorePurchaseClick = onRestorePurchaseClick,
                )
            } else {
                // Subscribed users only get the policy links, padded above the navigation bar.
                PolicyLinks(
                    onPolicyClick = onPolicyClick,
                    onRestorePurchaseClick = onRestorePurchaseClick,
                    modifier = Modifier.padding(bottom = 8.dp).navigationBarsPadding(),
                )
            }
        }
        // Declared after the Column so it draws above the header; the transparent container lets
        // the header show through.
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onCloseClick) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
    }
}

/**
 * Bottom sheet listing every plan, with the promoted plan, matched by productId, marked as
 * selected. Picking a plan first reports it and then closes the sheet.
 */
@Composable
fun PlanDialog(
    uiState: PremiumUiState,
    onDismissRequest: () -> Unit,
    onBillingPlanItemClick: (BillingPlan) -> Unit,
) {
    // skipPartiallyExpanded opens the sheet straight to full height, and zero window insets mean
    // the sheet adds no padding for the system bars.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.Black,
        windowInsets = WindowInsets(0, 0, 0, 0),
    ) {
        // Null billingPlans leaves the sheet empty; no subtitle is shown because isPromoted is
        // false for every row.
        uiState.billingPlans?.forEach { plan ->
            BillingPlanItem(
                billingPlan = plan,
                isSelected = uiState.promotedBillingPlan?.productId() == plan.productId(),
                onItemClick = {
                    onBillingPlanItemClick(it)
                    onDismissRequest()
                },
                isPromoted = false,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}

/** Subtitle describing the introductory offer of [billingPlan], or an empty string if it has none. */
@Composable
fun billingPlanSubtitle(billingPlan: BillingPlan): String {
    // Plans without an introductory offer get an empty string, which callers still render as an
    // empty Text.
    if (!billingPlan.hasIntroductoryOffer()) {
        return ""
    }
    val resources = LocalContext.current.resources
    // One-time purchases use a fixed subtitle regardless of their pricing phases.
    if (billingPlan.isOneTimePurchase()) {
        return resources.getString(R.string.premium_plan_subtitle_one_time_purchase)
    }
    // The cycle count comes from the introductory pricing phase if present, else from the SKU
    // details field, else 0, which selects the pay-upfront wording below.
    val cycles = billingPlan.introductoryPricingPhase()?.billingCycleCount
        ?: billingPlan.skuDetails?.introductoryPriceCycles
        ?: 0
    val period = billingPlan.introductoryPeriod()
    // More than one cycle means a repeated introductory price. For period "P1M" and 3 cycles the
    // months unit is chosen and cycleText becomes "3 " followed by that unit string.
    return if (cycles > 1) {
        var cycleText = ""
        try {
            val parsedPeriod = Period.parse(period)
            // Only the largest nonzero unit picks the label, so "P1Y2M" counts as years; a period
            // with no years, months or weeks falls back to days.
            val unit = if (parsedPeriod.years > 0) {
                resources.getString(R.string.cw_years)
            } else if (parsedPeriod.months > 0) {
                resources.getString(R.string.cw_months)
            } else if (parsedPeriod.weeks > 0) {
                resources.getString(R.string.cw_weeks)
            } else {
                resources.getString(R.string.cw_days)
            }
            cycleText = "$cycles $unit"
        } catch (e: Exception) {
            // An unparsable period is logged and leaves cycleText empty; the subtitle is still
            // built with the formatted period.
            Timber.e(e)
        }
        resources.getString(
            R.string.premium_plan_subtitle_pay_as_you_go_first,
            formatPeriod(resources, period),
            cycleText,
        )
    } else {
        // One cycle or none: the introductory price is shown as a single payment covering the
        // formatted period.
        val formattedPeriod = formatPeriod(resources, period)
        resources.getString(
            R.string.premium_plan_subtitle_pay_upfront_first,
            billingPlan.introductoryPrice(),
            formattedPeriod,
        )
    }
}

/**
 * Reads one cubic-bezier coordinate from the split string. Float parsing ignores surrounding
 * spaces, so " 0.2" gives 0.2; non-numeric text throws NumberFormatException, and any value
 * outside 0..1 inclusive, y values included, is rejected.
 */
fun parseControlPoint(index: Int, parts: Array<String>): Float {
    val value = parts[index].toFloat()
    if (value < 0.0f || value > 1.0f) {
        throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $value")
    }
    return value
}

/** Last value reached when stepping from [start] towards [end] by [step]. */
fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    // Works on remainders instead of end - start, so large spans cannot overflow. For start 0, end
    // 10, step 3: end mod 3 is 1, start mod 3 is 0, the difference is 1, and the result is 9 (0,
    // 3, 6, 9).
    var last = end
    if (step > 0) {
        // When start is at or past end there is no further step, and end is returned unchanged.
        if (start < end) {
            val endMod = end % step
            // Kotlin's % keeps the sign of the dividend, so a negative remainder is shifted up by
            // step to land in 0 until step.
            val endRemainder = if (endMod < 0) endMod + step else endMod
            val startMod = start % step
            val difference = (endRemainder - (if (startMod < 0) startMod + step else startMod)) % step
            last -= if (difference < 0) difference + step else difference
        }
    } else {
        // Only reached for step <= 0, so this throws exactly when step is zero.
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        // Negative steps mirror the positive case. For start 10, end 0, step -3: 10 mod 3 is 1, 0
        // mod 3 is 0, the difference is 1, and the result is 1 (10, 7, 4, 1).
        if (start > end) {
            val negatedStep = -step
            val startMod = start % negatedStep
            val startRemainder = if (startMod < 0) startMod + negatedStep else startMod
            val endMod = end % negatedStep
            val difference = (startRemainder - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
            last += if (difference < 0) difference + negatedStep else difference
        }
    }
    return last
}

fun Context.getUriForFile(file: File): Uri {
    // FileProvider only builds URIs for an authority declared as a provider in the manifest and
    // for files inside its configured paths; otherwise it throws IllegalArgumentException.
    return FileProvider.getUriForFile(this, "ixvelio.app.remove.fileprovider", file)
}

fun isNoneFilter(filter: Filter?): Boolean {
    // Null is treated like the preset none filter; the comparison uses equals.
    return filter == null || filter == FilterPresets.noneFilter
}

fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Only the active network is checked, and it counts when it runs over Wi-Fi, cellular or
    // Ethernet; whether it actually reaches the internet is not tested. No active network or no
    // capabilities gives false.
    val activeNetwork = manager.activeNetwork ?: return false
    val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

/** Whether [value] has the form `type(...)`. */
fun isEasingType(value: String, type: String): Boolean {
    // For type "path", "path(M 0,0 L 1,1)" matches; only the prefix and the final parenthesis are
    // checked, not the contents.
    return value.startsWith("$type(") && value.endsWith(")")
}

fun FilterItem.isNone(): Boolean {
    return this == FilterPresets.noneFilterItem
}

fun isSameDay(first: Long, second: Long): Boolean {
    return try {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. Both instants are
        // formatted in the default time zone, so two instants a minute apart across local midnight
        // count as different days.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        format.format(Date(first)) == format.format(Date(second))
    } catch (e: Exception) {
        false
    }
}

/** Instantiates the available providers of [klass], highest priority first. */
fun <T> loadProviders(
    klass: Class<T>,
    hardcoded: List<Class<*>>,
    classLoader: ClassLoader,
    priority: ProviderPriority<T>,
): List<T> {
    // On Android the hardcoded classes are used, elsewhere ServiceLoader
    val isAndroid = try {
        // initialize = false only checks that the class can be found, without running its static
        // initialization; ClassNotFoundException below means not Android.
        Class.forName("android.app.Application", false, classLoader)
        true
    } catch (e: Exception) {
        false
    }
    val candidates: Iterable<T>
    if (isAndroid) {
        val instances = ArrayList<T>()
        for (candidate in hardcoded) {
            val instance: T? = try {
                // Each hardcoded class needs a public no-argument constructor.
                candidate.asSubclass(klass).getConstructor().newInstance()
            } catch (e: ClassCastException) {
                // A class that is not a subtype of klass makes asSubclass throw ClassCastException
                // and is skipped.
                null
            } catch (e: Throwable) {
                // Any other failure, such as a missing constructor or a throwing one, aborts the
                // whole load.
                throw ServiceConfigurationError(
                    String.format("Provider %s could not be instantiated %s", candidate.name, e),
                    e,
                )
            }
            if (instance == null) {
                continue
            }
            instances.add(instance)
        }
        candidates = instances
    } else {
        val loader = ServiceLoader.load(klass, classLoader)
        // If nothing is found through the given class loader, the lookup is retried with
        // ServiceLoader's default loader, the thread's context class loader.
        candidates = if (!loader.iterator().hasNext()) ServiceLoader.load(klass) else loader
    }
    val providers = ArrayList<T>()
    for (candidate in candidates) {
        // Candidates the priority object reports as unavailable are dropped before sorting.
        if (!priority.isAvailable(candidate)) {
            continue
        }
        providers.add(candidate)
    }
    // Sorted highest priority first, so priorities 2, 7, 5 end up as 7, 5, 2; the sort is stable,
    // so equal priorities keep their discovery order.
    Collections.sort(
        providers,
        Collections.reverseOrder(Comparator<T> { first, second -> priority.getPriority(first) - priority.getPriority(second) }),
    )
    // The returned list cannot be modified by callers.
    return Collections.unmodifiableList(providers)
}

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun BaseActivity.vibrate() {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // A single 20 ms buzz at default strength; below API 26 VibrationEffect does not exist, so
        // the older millisecond overload is used. Both calls need the VIBRATE permission.
        vibrator.vibrate(VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(20L)
    }
}

/** Subtracts [n] from the outstanding request count, unless it is unbounded. */
fun produced(requested: AtomicLong, n: Long) {
    var current: Long
    var update: Long
    do {
        // Retried until the compare-and-set succeeds, so a change by another thread between the
        // read and the write is redone with the fresh value.
        current = requested.get()
        // Long.MAX_VALUE marks an unbounded request and is never reduced.
        if (current == Long.MAX_VALUE) {
            return
        }
        update = current - n
        // For 2 requested and 3 produced the update would be -1; the error is handed to q_2.C and
        // the count is clamped to 0.
        if (update < 0L) {
            q_2.C(IllegalStateException("More produced than requested: $update"))
            update = 0L
        }
    } while (!requested.compareAndSet(current, update))
}

fun resolveThemeInt(context: Context, attrResId: Int, defaultValue: Int): Int {
    val value = resolveAttribute(attrResId, context)
    // Only plain decimal integer attributes are used; any other type, such as a hex integer, or an
    // attribute that yields null returns defaultValue.
    return if (value != null && value.type == TypedValue.TYPE_INT_DEC) value.data else defaultValue
}

fun resolveThemeInterpolator(
    context: Context,
    attrResId: Int,
    defaultInterpolator: Interpolator,
): TimeInterpolator {
    val value = TypedValue()
    // resolveRefs = true follows references, so an attribute pointing at an interpolator resource
    // arrives as a string holding the resource path, with resourceId set.
    if (!context.theme.resolveAttribute(attrResId, value, true)) {
        return defaultInterpolator
    }
    if (value.type != TypedValue.TYPE_STRING) {
        throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
    }
    // A string that is neither cubic-bezier(...) nor path(...) is treated as an interpolator
    // resource and loaded by its id.
    val easing = (value.string as CharSequence?).toString()
    if (!isEasingType(easing, "cubic-bezier") && !isEasingType(easing, "path")) {
        return AnimationUtils.loadInterpolator(context, value.resourceId)
    }
    val interpolator: Interpolator
    if (isEasingType(easing, "cubic-bezier")) {
        // 13 is the length of "cubic-bezier(", and the closing ')' is dropped too.
        // "cubic-bezier(0.4, 0, 0.2, 1)" splits into four strings, read as x1, y1, x2, y2.
        val points = Pattern.compile(",").split(easing.substring(13, easing.length - 1))
        if (points.size != 4) {
            throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + points.size)
        }
        interpolator = PathInterpolatorCompat.create(
            parseControlPoint(0, points),
            parseControlPoint(1, points),
            parseControlPoint(2, points),
            parseControlPoint(3, points),
        )
    } else {
        if (!isEasingType(easing, "path")) {
            throw IllegalArgumentException("Invalid motion easing type: $easing")
        }
        // 5 is the length of "path("; the rest up to the closing parenthesis is SVG path data, and
        // the path interpolator requires it to start at (0,0) and end at (1,1).
        interpolator = PathInterpolatorCompat.create(
            PathParser.createPathFromPathData(easing.substring(5, easing.length - 1)),
        )
    }
    return interpolator
}

/** Drops the stack frames up to and including the last one of [className]. */
fun sanitizeStackTrace(className: String, exception: RuntimeException) {
    val stackTrace = exception.stackTrace
    val size = stackTrace.size
    var lastIndex = -1
    // Every frame is scanned so the last match wins: frames [helper, this class, this class,
    // caller] keep only [caller].
    for (i in 0 until size) {
        if (className == stackTrace[i].className) {
            lastIndex = i
        }
    }
    // With no match lastIndex goes from -1 to 0 and the whole trace is kept.
    lastIndex++
    exception.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, size)
}

fun createRotateAnimation(): RotateAnimation {
    // One full turn around the view's own center (half its width and height) every 700 ms,
    // repeated forever at constant speed.
    val animation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    animation.interpolator = LinearInterpolator()
    animation.repeatCount = Animation.INFINITE
    animation.duration = 700L
    return animation
}

fun prefixed(value: Any?, prefix: String?): String {
    // String templates print null as the text null, so prefixed(5, null) gives "null5".
    return "$prefix$value"
}

fun throwUndefinedForReified() {
    throw UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.")
}

fun throwUninitializedProperty(propertyName: String) {
    val exception = UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
    // Removing this class's frames makes the trace start at the code that read the property.
    sanitizeStackTrace(CLASS_NAME, exception)
    throw exception
}

/** Adds [n] to the outstanding request count, capped at [Long.MAX_VALUE], and returns the previous count. */
fun add(requested: AtomicLong, n: Long): Long {
    var current: Long
    do {
        // Same compare-and-set retry as produced, and an unbounded count stays Long.MAX_VALUE. For
        // 3 requested and n = 4 the count becomes 7 and 3 is returned.
        current = requested.get()
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
    } while (!requested.compareAndSet(current, addCap(current, n)))
    return current
}

fun addCap(first: Long, second: Long): Long {
    val sum = first + second
    // Assumes non-negative inputs, where overflow shows as a negative sum: Long.MAX_VALUE - 1 plus
    // 5 wraps negative and is capped to Long.MAX_VALUE.
    return if (sum < 0L) Long.MAX_VALUE else sum
}

/** Calls [action] once the view has been laid out. */
fun View.doOnGlobalLayout(action: (View) -> Unit) {
    // The listener removes itself before calling action, so action runs only once even if it
    // triggers another layout pass.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // viewTreeObserver here is the view's property, read again at callback time, not the
            // observer captured at registration.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action(this@doOnGlobalLayout)
        }
    })
}

fun areEqual(first: Any?, second: Any?): Boolean {
    // Two nulls are equal; otherwise first's equals decides, so a one-sided equals can give
    // different answers with the arguments swapped.
    return if (first == null) second == null else first.equals(second)
}

/** Suspends until the lifecycle has reached at least [Lifecycle.State.STARTED]. */
suspend fun Lifecycle.awaitStarted() {
    // Already STARTED or RESUMED returns without suspending.
    if (currentState >= Lifecycle.State.STARTED) {
        return
    }
    // Kept outside the suspension so the finally block can remove the observer whether the wait
    // ends by a start or by cancellation.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    // The state was below STARTED when checked, so this fires only on an actual
                    // start; a lifecycle that never starts keeps the caller suspended until its
                    // coroutine is cancelled.
                    continuation.resume(Unit)
                }
            }
            observer = startObserver
            addObserver(startObserver)
        }
    } finally {
        // Removing here also runs on cancellation, so the lifecycle is not left holding an
        // observer for a finished wait.
        observer?.let { removeObserver(it) }
    }
}

/**
 * Throws IllegalStateException naming the expression; like the checks below, its trace has this
 * class's frames removed so it points at the caller.
 */
fun checkStateNotNull(value: Any?, expression: String) {
    if (value == null) {
        val exception = IllegalStateException("$expression must not be null")
        sanitizeStackTrace(CLASS_NAME, exception)
        throw exception
    }
}

/**
 * Bare NullPointerException with no message.
 */
fun checkValueNotNull(value: Any?) {
    if (value == null) {
        val exception = NullPointerException()
        sanitizeStackTrace(CLASS_NAME, exception)
        throw exception
    }
}

/**
 * A null message gives a NullPointerException without a message.
 */
fun checkNotNullWithMessage(value: Any?, message: String?) {
    if (value == null) {
        val exception = NullPointerException(message)
        sanitizeStackTrace(CLASS_NAME, exception)
        throw exception
    }
}

/**
 * NullPointerException whose message names the expression that was null.
 */
fun checkExpressionNotNull(value: Any?, expression: String) {
    if (value == null) {
        val exception = NullPointerException("$expression must not be null")
        sanitizeStackTrace(CLASS_NAME, exception)
        throw exception
    }
}

/**
 * The message names the calling method, found by walking the current stack.
 */
fun checkParameterNotNull(value: Any?, parameterName: String) {
    if (value == null) {
        val exception = NullPointerException(createParameterIsNullMessage(parameterName))
        sanitizeStackTrace(CLASS_NAME, exception)
        throw exception
    }
}

/**
 * Same message as checkParameterNotNull, but thrown as IllegalArgumentException.
 */
fun checkArgumentNotNull(value: Any?, parameterName: String) {
    if (value == null) {
        val exception = IllegalArgumentException(createParameterIsNullMessage(parameterName))
        sanitizeStackTrace(CLASS_NAME, exception)
        throw exception
    }
}

fun compareInts(first: Int, second: Int): Int {
    // Returns only -1, 0 or 1, unlike subtraction, which can overflow for far-apart values.
    return if (first < second) -1 else if (first == second) 0 else 1
}

fun compareLongs(first: Long, second: Long): Int {
    return if (first < second) -1 else if (first == second) 0 else 1
}

/** Builds the message for a null non-null parameter, naming the first caller outside this class. */
fun createParameterIsNullMessage(parameterName: String): String {
    val stackTrace = Thread.currentThread().stackTrace
    val className = CLASS_NAME
    var index = 0
    // The first loop skips frames above this class, such as Thread.getStackTrace itself; the
    // second skips every frame of this class, whichever helper called in.
    while (stackTrace[index].className != className) {
        index++
    }
    while (stackTrace[index].className == className) {
        index++
    }
    // For a trace [getStackTrace, this class's message builder, this class's check,
    // Screen.render], the caller is Screen.render and the message names it.
    val caller = stackTrace[index]
    return "Parameter specified as non-null is null: method " + caller.className + "." + caller.methodName +
        ", parameter " + parameterName
}
