package premiumui

/** The premium screen's modes, as the editor names them; one type, so the ordinals agree. */
typealias ScreenMode = app.premium.ui.ScreenMode
