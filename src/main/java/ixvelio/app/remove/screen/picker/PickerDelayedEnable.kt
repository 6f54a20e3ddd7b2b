/*
 * Waits one second, then marks the picker activity as ready.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.delay

suspend fun enableAfterDelay(activity: ImagePickerActivity) {
    delay(1000L)
    activity.isReady = true
}
