/*
 * Passes viewModel.errors to f with EditBackgroundFunction arity 1, whose values go to
 * handleError.
 */
package ixvelio.app.remove.screen.removebg.editbackground

internal suspend inline fun EditBackgroundFragment.collectEditBackgroundErrors(): Unit =
    com.facebook.appevents.i_2.f(viewModel.errors, EditBackgroundFunction(this, 1))
