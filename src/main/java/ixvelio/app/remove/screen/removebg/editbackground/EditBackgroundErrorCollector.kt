package ixvelio.app.remove.screen.removebg.editbackground

import androidx.compose.ui.platform.ScreenStateCollector

/**
 * Every events value is passed to ScreenStateCollector(this, 4).
 */
internal suspend inline fun EditBackgroundFragment.collectEditBackgroundEvents(): Unit =
    viewModel.events.collect(ScreenStateCollector(this, 4))
