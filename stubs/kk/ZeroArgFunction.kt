// kk is the shrunk name of kotlin.jvm.functions: kk.ZeroArgFunction is Kotlin's Function0, here
// with Any? for the raw type, so every () -> T and every functions.ZeroArgFunction fits it.
package kk

typealias ZeroArgFunction = Function0<Any?>
