package yq

/** The fragments' name for the remove region view model. */
typealias UpgradeViewModel = RemoveRegionViewModel
