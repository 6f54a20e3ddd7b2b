package app.animeimage

import app.remove.flow.StateFlowMapper

/**
 * Collects the mapped, de-duplicated state of the view model and hands each
 * value to the view model.
 */
suspend fun StateObserverCoroutine(viewModel: AnimeImageViewModel) {
    // This is read once, so the flow captured here is observed for the whole call.
    val stateFlow = viewModel.stateFlow
    val distinctFlow = com.facebook.appevents.i_2.k(StateFlowMapper(stateFlow, 8))
    com.facebook.appevents.i_2.f(distinctFlow) { state -> viewModel.onStateChanged(state) }
}
