/*
 * Takes the item at index and passes it, with the click callback, to a composable; an index
 * outside items throws.
 */
package app.dradelin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem

@Composable
fun LazyItemScope.HomeServiceItemList(items: List<HomeServiceUseCaseItem>, onItemClick: (String) -> Unit, index: Int) {
    com.bumptech.glide.c_2.l(items[index], onItemClick)
}
