package app.prefs

/** The premium screen's name for the app's saved values. */
typealias PrefsHelper = jr.Prefs
