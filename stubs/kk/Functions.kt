// A Function4's call under its shrunk name (kk is the shrunk name of kotlin.jvm.functions).
package kk

/** A Function4's call under its shrunk name. */
fun Function4<Any?, Any?, Any?, Any?, Any?>.d(a: Any?, b: Any?, c: Any?, d: Any?): Any? = invoke(a, b, c, d)
