// Compose foundation's PagerState under its shrunk name: a small class over the real one (whose API
// is still experimental), with the current page.
package a0

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
class i0(@JvmField val state: PagerState) {
    val currentPage: Int get() = state.currentPage
}
