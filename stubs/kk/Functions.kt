// kk is the shrunk name of kotlin.jvm.functions: Function0 (a_2), Function1 (k_2), Function2
// (n_2) and Function4 (p_2, named without type arguments, so with Any? for each).
package kk

typealias a_2<R> = Function0<R>

typealias k_2<P1, R> = Function1<P1, R>

typealias n_2<P1, P2, R> = Function2<P1, P2, R>

typealias p_2 = Function4<Any?, Any?, Any?, Any?, Any?>

/** A Function4's call under its shrunk name. */
fun p_2.d(a: Any?, b: Any?, c: Any?, d: Any?): Any? = invoke(a, b, c, d)
