/*
 * Forwards ad events to the activity; a newer event cancels an unfinished attach.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.flow.collectLatest

suspend fun collectAdView(activity: ImagePickerActivity) {
    val adEventsFlow = activity.adViewModel.adEvents
    adEventsFlow.collectLatest { event -> activity.attachAdView(event) }
}
