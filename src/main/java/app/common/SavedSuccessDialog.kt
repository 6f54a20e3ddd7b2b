package app.common

/** The "saved" popup with its title: the tree's LoadingDialogFragment. */
internal typealias SavedSuccessDialog = app.animeimage.LoadingDialogFragment
