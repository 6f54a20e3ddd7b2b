package popup

/** Popups waiting to be shown, first in line first; only the first one is on screen. */
data class PopupUiState(
    val popups: List<Any>,
)
