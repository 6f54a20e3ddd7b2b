package ixvelio.app.remove.screen.removebg.editbackground

import androidx.compose.ui.platform.h3_2

/**
 * Every events value is passed to h3_2(this, 4).
 */
internal suspend inline fun EditBackgroundFragment.collectEditBackgroundEvents(): Unit =
    viewModel.events.collect(h3_2(this, 4))
