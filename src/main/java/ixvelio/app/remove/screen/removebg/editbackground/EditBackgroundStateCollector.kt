/*
 * Passes viewModel.uiState to f with EditBackgroundFunction arity 0, whose values go to updateUi.
 */
package ixvelio.app.remove.screen.removebg.editbackground

internal suspend inline fun EditBackgroundFragment.collectEditBackgroundState(): Unit =
    com.facebook.appevents.i_2.f(viewModel.uiState, EditBackgroundFunction(this, 0))
