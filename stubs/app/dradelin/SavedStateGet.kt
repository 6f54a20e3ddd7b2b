// Lifecycle's SavedStateHandle.get under its shortened member name b, for this package's callers.
package app.dradelin

fun <T> androidx.lifecycle.SavedStateHandle.b(key: String): T? = get<T>(key)
