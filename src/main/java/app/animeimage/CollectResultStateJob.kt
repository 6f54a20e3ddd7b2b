/*
 * Passes each result state the view model emits to renderResultState, suspending while it
 * collects.
 */
package app.animeimage

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity

internal suspend fun AnimeResultActivity.collectResultState() {
    viewModel.resultState.collect { state -> renderResultState(state) }
}
