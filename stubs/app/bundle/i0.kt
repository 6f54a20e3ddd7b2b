// Compose foundation's PagerState under its shortened name: o() and e.b.g() are the current page,
// i0.g(state, page) scrolls the pager to a page.
package app.bundle

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
class i0(private val pages: () -> Int) : PagerState() {
    override val pageCount: Int get() = pages()

    fun o(): Int = currentPage

    val e: i0 get() = this

    val b: i0 get() = this

    fun g(): Int = currentPage

    companion object {
        suspend fun g(state: i0, page: Int) = state.animateScrollToPage(page)
    }
}
