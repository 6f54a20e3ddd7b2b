// androidx.activity's OnBackPressedDispatcher under its shrunk name, with its back-pressed (d) and
// back-cancelled (c) calls.
package androidx.activity

typealias u_2 = OnBackPressedDispatcher

fun u_2.d() = onBackPressed()

fun u_2.c() = dispatchOnBackCancelled()
