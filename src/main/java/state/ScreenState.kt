package state

import lazy.content.PromoItem

/** Home's promo section: the pager's items. */
data class ScreenState(val items: List<PromoItem>)
