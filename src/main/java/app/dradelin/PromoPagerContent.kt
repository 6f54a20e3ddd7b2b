/*
 * Renders one pager page from a list of promo items, wrapping the page number around the list.
 * Card and banner items go to d_2.l and d_2.m with a per-page click action and a load action built
 * from LocalPromoController. Both are marked selected when the page is the pager's current page.
 * Header items and any other type draw nothing.
 */
package app.dradelin

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import lazy.content.PromoBannerItem
import lazy.content.PromoCardItem
import lazy.content.PromoHeaderItem
import lazy.content.PromoItem

class PromoPagerContent(
    private val items: List<PromoItem>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val origin: Int,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int){
        // With 3 items, page 7 shows items[1]; an empty list makes this modulo throw
        // ArithmeticException.
        val item = items[page % items.size]
        with(pagerScope) {
            when (item) {
                is PromoHeaderItem -> Unit

                is PromoCardItem -> {
                    val controller = LocalPromoController.current
                    // PageClickAction gets the raw page, not the wrapped index, and the same kind
                    // flag as PromoItemAction: 0 here and 1 for banners.
                    d_2.l(
                        item,
                        PageClickAction(scope, page, 1000, pagerState, origin, 0),
                        pagerState.currentPage == page,
                        PromoItemAction(controller, 0),
                    )
                }

                is PromoBannerItem -> {
                    val controller = LocalPromoController.current
                    d_2.m(
                        item,
                        pagerState.currentPage == page,
                        PageClickAction(scope, page, 1000, pagerState, origin, 1),
                        PromoItemAction(controller, 1),
                    )
                }

                else -> Unit
            }
        }
    }
}
