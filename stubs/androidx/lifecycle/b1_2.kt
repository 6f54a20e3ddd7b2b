// Lifecycle's SavedStateHandle under its shortened name.
package androidx.lifecycle

typealias b1_2 = SavedStateHandle
