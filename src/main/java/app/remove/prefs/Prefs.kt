package app.remove.prefs

/** The subscription code's name for the app's saved values. */
typealias Prefs = jr.Prefs
