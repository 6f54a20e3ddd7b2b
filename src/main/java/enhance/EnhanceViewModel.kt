package enhance

/** The view model factory's name for the enhance view model. */
typealias EnhanceViewModel = app.remove.enhance.EnhanceViewModel
