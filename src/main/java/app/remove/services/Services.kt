package app.remove.services

import ixvelio.app.remove.screen.picker.ImagePickerActivity

/** Whether the app has a screen for the service [id]. */
fun isSupportedService(id: String) = ImagePickerActivity.TOOLS.containsKey(id)
