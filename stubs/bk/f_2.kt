// Kotlin's Continuation under its shrunk name.
package bk

typealias f_2 = kotlin.coroutines.Continuation<Any?>
