/*
 * Draws home's sections with Compose: the deal sheet, the service cards and services section, the
 * collapsing header, and the promo pager with its cards, banner and button. State comes in as
 * arguments and every user action leaves through callback lambdas, so these composables keep no
 * state beyond what Compose remembers for them. The services section and the pager hand their rows
 * and pages to content lambdas invoked with the current composer, so those render inline in the
 * caller's composition.
 */
package app.dradelin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import deal.BillingDeal
import ixvelio.app.remove.R
import lazy.content.PromoBannerItem
import lazy.content.PromoCardItem
import lazy.content.PromoItem
import state.ScreenState

// The home's composables that the shrinker moved into com.android.billingclient.api.b_2 and
// com.bumptech.glide.c_2/d_2; those names hand on to these.

/** The limited deal's sheet: its plans (a tap picks one), subscribe (dismiss, then confirm) and close. */
@Composable
fun PromoSheet(state: PromoState, onDismiss: () -> Unit, onConfirm: () -> Unit, onSelect: (Int) -> Unit, onClose: () -> Unit) {
    Surface(Modifier.fillMaxWidth(), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), shadowElevation = 8.dp) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the title the spare width, pushing the close button to the row's
                // end.
                Text(stringResource(R.string.home_deal_sheet_title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                IconButton(onClose) { HomeScreenComposables.closeIcon(currentComposer, 0) }
            }
            // A selected index outside the list highlights no row. Empty plans leave just the
            // header and the button.
            state.plans.forEachIndexed { i, plan ->
                val picked = if (i == state.selected) MaterialTheme.colorScheme.primary else Color.Transparent
                // clickable comes before background and padding, so the whole padded row takes the
                // tap, not just the text.
                Text(plan.formattedPrice, Modifier.fillMaxWidth().clickable { onSelect(i) }.background(picked).padding(12.dp))
            }
            // onDismiss runs before onConfirm, so the dismissal is requested before the
            // confirmation is handled.
            Button({ onDismiss(); onConfirm() }, Modifier.fillMaxWidth()) { ButtonLabelContent.subscribeButtonLabel(this, currentComposer, 0) }
        }
    }
}

/** A service's card in a dashed border (large: with a bigger icon); a tap hands on its id. */
@Composable
fun ServiceCard(item: BillingDeal, onItemClick: (Any?) -> Any?, modifier: Modifier, large: Boolean) {
    val context = LocalContext.current
    val bordered = GradientBorderModifier(1f, 12f, Color.White.value.toLong())(modifier.padding(horizontal = 16.dp, vertical = 4.dp))
    // The click passes item.id and drops whatever onItemClick returns.
    Row(bordered.fillMaxWidth().clickable { onItemClick(item.id) }.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.ic_service), null, Modifier.size(if (large) 40.dp else 24.dp))
        // The title is found by resource name at runtime. A titleIdName with no matching string
        // gives id 0, and getString then throws Resources.NotFoundException.
        Text(context.getString(context.resources.getIdentifier(item.titleIdName, "string", context.packageName)), Modifier.padding(start = 12.dp))
    }
}

/** A deal row's service with the time the deal has left. */
@Composable
fun DealRowItem(item: BillingDeal, clock: () -> String, modifier: Modifier, padding: PaddingValues) {
    Column(modifier.padding(padding)) {
        ServiceCard(item, { null }, Modifier, false)
        // clock() is read when the row composes, so the text changes only when something
        // recomposes it.
        Text(clock(), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.labelSmall)
    }
}

/** The home's header: the app's name, its height shrinking from maxHeight to height as the list scrolls. */
@Composable
fun HomeHeader(listState: LazyListState, maxHeight: Float, height: Int, modifier: Modifier) {
    // Past the first item the header counts as fully scrolled; otherwise the first item's pixel
    // offset is converted to dp.
    val scrolled = if (listState.firstVisibleItemIndex > 0) maxHeight else with(LocalDensity.current) { listState.firstVisibleItemScrollOffset.toDp().value }
    // Example: with maxHeight 200 and height 56, an offset of 120 px at density 2 gives 60 dp
    // scrolled and a 140 dp header; 400 px gives 0, which is raised to 56.
    Box(modifier.fillMaxWidth().height((maxHeight - scrolled).coerceAtLeast(height.toFloat()).dp), Alignment.Center) {
        HomeScreenComposables.appNameTitle(currentComposer, 0)
    }
}

/**
 * The title lambda's result is shown through toString, so a null result shows as the text null.
 */
@Composable
fun SectionTitle(title: () -> Any?, modifier: Modifier) =
    Text(title().toString(), modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleMedium)

/** The section's end: the more-services button. */
@Composable
fun SectionFooter(onMore: () -> Any?, modifier: Modifier) =
    androidx.compose.material3.TextButton({ onMore() }, modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.home_button_more_services)) }

/** The services section: title, the cards of items(), the magic cut feature (try now) and more services. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ServicesSection(items: () -> Any?, onItemClick: (Any?) -> Any?, onMore: () -> Unit, onFeatureClick: () -> Unit, modifier: Modifier) {
    val title = stringResource(R.string.home_section_services)
    // items() must return a List<BillingDeal>; any other value throws ClassCastException at the
    // cast, and each item is drawn in order by ServiceItemContent.
    Column(modifier) {
        // The same ServiceSectionContent draws the title with kind 0 and, given onMore, the
        // section's end with kind 1.
        ServiceSectionContent({ title }, Modifier, 0, 0, 0)(currentComposer, 0)
        (items() as List<BillingDeal>).forEach { ServiceItemContent(it, onItemClick, Modifier, 0, 0, 0)(currentComposer, 0) }
        Row(Modifier.padding(16.dp, 8.dp).clickable(onClick = onFeatureClick), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.home_feature_magic_cut), Modifier.weight(1f))
            HomeScreenComposables.tryNowButton(currentComposer, 0)
        }
        ServiceSectionContent(onMore, Modifier, 0, 0, 1)(currentComposer, 0)
    }
}

/** The promo pager (pages repeat its items), moving on from a banner after its delay; reward hides it. */
@Composable
fun PromoSection(state: ScreenState, pagerState: PagerState, onNext: () -> Unit, reward: () -> Unit, modifier: Modifier) {
    // Tied to this composition, so page scrolls launched by the pages stop when the section
    // leaves.
    val scope = rememberCoroutineScope()
    Box(modifier.fillMaxWidth()) {
        // Fixed 140 dp height. Each page is drawn by PromoPagerContent from the items, the pager
        // state and the scope.
        HorizontalPager(pagerState, Modifier.fillMaxWidth().height(140.dp)) { page ->
            PromoPagerContent(state.items, pagerState, scope, 0)(this, page)
        }
        IconButton(reward, Modifier.align(Alignment.TopEnd)) { HomeScreenComposables.smallCloseIcon(currentComposer, 0) }
    }
    // Pages wrap around the items by modulo: with 3 items, page 7 shows item 1. An empty list
    // throws ArithmeticException here.
    val current = state.items[pagerState.currentPage % state.items.size]
    // Keyed on the page, so a page change cancels the pending advance and starts it again. Card
    // pages get no effect, so leaving a banner cancels its timer.
    if (current is PromoBannerItem) LaunchedEffect(pagerState.currentPage) { DelayedInvocation(true, current, onNext)() }
}

/** A service's promo card; a tap on the current page opens it, on another brings that page in. */
@Composable
fun PromoCard(item: PromoCardItem, onClick: () -> Unit, selected: Boolean, onLoad: (PromoItem) -> Unit, modifier: Modifier) {
    // The 16/8 dp padding lies outside the tap area, since clickable comes after it.
    Row(modifier.fillMaxWidth().padding(16.dp, 8.dp).clickable { if (selected) onLoad(item) else onClick() }, verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(item.imageRes), null, Modifier.size(96.dp))
        Text(stringResource(item.titleRes), Modifier.weight(1f).padding(12.dp), style = MaterialTheme.typography.titleMedium)
        HomeScreenComposables.tryNowButton(currentComposer, 0)
    }
}

/** The limited deal's banner: its title and the button that opens the deal's sheet. */
@Composable
fun PromoBanner(item: PromoBannerItem, selected: Boolean, onClick: () -> Unit, onLoad: (PromoItem) -> Unit, modifier: Modifier) {
    // A tap on the banner's body runs onClick. The inner button consumes its own taps and hands
    // the item to onLoad.
    Column(modifier.fillMaxWidth().padding(16.dp, 8.dp).clickable(onClick = onClick)) {
        Text(stringResource(item.titleRes), style = MaterialTheme.typography.titleMedium)
        // Primary fill, white text and a white border, in the large label style.
        PromoBannerContent(MaterialTheme.colorScheme.primary, Color.White, Modifier.padding(top = 8.dp), MaterialTheme.typography.labelLarge, Color.White) { onLoad(item) }
    }
}

/** The banner's floating button: outlined in borderColor, labelled in textStyle. */
@Composable
fun PromoButton(containerColor: Color, contentColor: Color, modifier: Modifier, textStyle: TextStyle, borderColor: Color, onClick: () -> Unit) =
    Button(onClick, modifier, colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor, contentColor),
        border = androidx.compose.foundation.BorderStroke(1.dp, borderColor)) {
        // ProvideTextStyle makes textStyle the default for the label drawn inside.
        androidx.compose.material3.ProvideTextStyle(textStyle) { ButtonLabelContent.floatingButtonLabel(this, currentComposer, 0) }
    }
