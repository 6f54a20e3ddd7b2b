/*
 * Captures one promo item with its selection flag and callbacks so it can be drawn later by
 * calling the object as a composable. The private primary constructor is reachable only through
 * the two typed constructors, which set kind to match the item's class, so the casts in invoke
 * cannot fail. A null modifier falls back to the bare Modifier.
 */
package app.dradelin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumptech.glide.d_2
import lazy.content.PromoBannerItem
import lazy.content.PromoCardItem
import lazy.content.PromoItem

// Kind 0 renders a card item, any other kind renders a banner item.
class PromoCardContent private constructor(
    private val kind: Int,
    private val item: PromoItem,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val onLoad: (PromoItem) -> Unit,
    private val modifier: Modifier?,
) {
    /**
     * The card form takes onClick before selected, the same order d_2.l receives them below.
     */
    constructor(
        item: PromoCardItem,
        onClick: () -> Unit,
        selected: Boolean,
        onLoad: (PromoItem) -> Unit,
        modifier: Modifier?,
    ) : this(0, item, selected, onClick, onLoad, modifier)

    /**
     * The banner form takes selected before onClick, as d_2.m does.
     */
    constructor(
        item: PromoBannerItem,
        selected: Boolean,
        onClick: () -> Unit,
        onLoad: (PromoItem) -> Unit,
        modifier: Modifier?,
    ) : this(1, item, selected, onClick, onLoad, modifier)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> d_2.l(
                    item as PromoCardItem,
                    onClick,
                    selected,
                    onLoad,
                    modifier ?: Modifier
            )
            else -> d_2.m(
                    item as PromoBannerItem,
                    selected,
                    onClick,
                    onLoad,
                    modifier ?: Modifier
            )
        }
    }
}
