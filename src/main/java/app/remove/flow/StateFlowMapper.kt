package app.remove.flow

import app.animeimage.AnimeImageState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The screen state mapped by kind; 8: the anime request, null until both image and effect are set. */
@Suppress("UNUSED_PARAMETER")
fun StateFlowMapper(flow: Flow<AnimeImageState>, kind: Int): Flow<AnimeImageState?> =
    flow.map { state -> state.takeIf { it.imagePath != null && it.effect != null } }
