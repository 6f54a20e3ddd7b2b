/*
 * Immutable home screen state whose defaults are all empty or false, so HomeUiState() is the blank
 * state.
 */
package home

import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem
import sp.BannerState

data class HomeUiState(
    val banners: List<BannerState> = emptyList(),
    val services: List<HomeServiceUseCaseItem> = emptyList(),
    val isPremium: Boolean = false,
    val isDradeLin: Boolean = false,
)
