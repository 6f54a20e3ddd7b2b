// Kotlin's Function0 under the unqualified name ZeroArgFunction that app.dradelin's files use
// without an import; the same type as kk.ZeroArgFunction.
package app.dradelin

typealias ZeroArgFunction = Function0<Any?>
