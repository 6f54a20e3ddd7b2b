package sp

/** A home banner: its service id, icon and title. */
data class BannerState(val id: String, val iconRes: Int, val titleRes: Int)
