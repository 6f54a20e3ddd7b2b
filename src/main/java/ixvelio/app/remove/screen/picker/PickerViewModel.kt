package ixvelio.app.remove.screen.picker

/** The view model factory's name for the image picker view model. */
typealias PickerViewModel = ImagePickerViewModel
