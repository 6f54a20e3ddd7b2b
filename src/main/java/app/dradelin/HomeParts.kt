/*
 * Supplies the plain objects that home's composables are handed for the deal sheet, its countdown
 * text and promo clicks. Countdown text is worked out from the device clock on each call. Click
 * actions launch work, or call the controller found through LocalPromoController, only when
 * invoked.
 */
package app.dradelin

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.staticCompositionLocalOf
import app.billing.SubscriptionPlan
import home.HomeActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazy.content.PromoCardItem
import lazy.content.PromoItem

/** The limited deal's sheet: the plans on offer and the one picked. */
data class PromoState(val plans: List<SubscriptionPlan>, val selected: Int)

/** The time left until endMillis as HH:MM:SS; empty once it has passed. */
class CountdownFormatter(private val endMillis: Long) {
    fun format(nowMillis: Long): String {
        val left = (endMillis - nowMillis) / 1000
        // Left time is whole seconds rounded down: 3,725,400 ms gives 01:02:05, and under one
        // second gives empty.
        return if (left <= 0) "" else "%02d:%02d:%02d".format(left / 3600, left / 60 % 60, left % 60)
    }
}

class ClockCallback(private val clock: CountdownFormatter, private val kind: Int) : () -> String {
    /**
     * Reads the device clock, not the NTP-synced server time.
     */
    override fun invoke(): String = clock.format(System.currentTimeMillis())
}

/** A tap on a page that is not the current one brings it to the middle in durationMillis. */
class PageClickAction(
    private val scope: CoroutineScope, private val page: Int, private val durationMillis: Int,
    private val pagerState: PagerState, private val origin: Int, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Each tap launches a new scroll coroutine in scope.
        scope.launch { pagerState.animateScrollToPage(page, animationSpec = tween(durationMillis)) }
    }
}

/** Kind 0 opens a card's service; kind 1 opens the limited deal's sheet. */
class PromoItemAction(private val controller: HomeActions?, private val kind: Int) : (PromoItem) -> Unit {
    override fun invoke(item: PromoItem) {
        // Kind 0 expects a PromoCardItem and throws ClassCastException for any other item. A null
        // controller ignores the tap.
        if (kind == 0) controller?.openService((item as PromoCardItem).serviceId) else controller?.openSaleInfo()
    }
}

/**
 * Defaults to null, so promo items outside a provider do nothing.
 */
val LocalPromoController = staticCompositionLocalOf<HomeActions?> { null }

object HomeComposableSingletons {
    /** Themed home: the bars, then the home screen. */
    @JvmField
    val content: Any = HomeScreenComposables.systemBarContent
}
