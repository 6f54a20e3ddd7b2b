package app.prefs

/** The user's premium state and the clock, as the limited deal reads them. */
object AppState {
    fun isPremiumUser(): Boolean = jr.Prefs.isPremium()

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
