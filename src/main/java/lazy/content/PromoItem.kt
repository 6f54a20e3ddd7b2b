package lazy.content

/** A page of home's promo pager. */
sealed class PromoItem

/** The pager's header page: it draws nothing. */
object PromoHeaderItem : PromoItem()

/** A service's promo card: its art and title; trying it opens the service. */
data class PromoCardItem(val serviceId: String, val titleRes: Int, val imageRes: Int) : PromoItem()

/** The limited deal's banner; the pager moves on from it after delayMillis. */
data class PromoBannerItem(val titleRes: Int, val delayMillis: Long) : PromoItem()
