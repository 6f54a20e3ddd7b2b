/*
 * Holds a single shared lambda that does nothing when invoked.
 */
package app.dradelin

val NoOpAction: () -> Unit = {}
