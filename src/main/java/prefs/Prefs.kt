package prefs

/** The background editor's name for the app's saved values. */
typealias Prefs = jr.Prefs
