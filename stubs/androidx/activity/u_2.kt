// androidx.activity's OnBackPressedDispatcher with its back-pressed (d) and back-cancelled (c) calls
// under shrunk names.
package androidx.activity

fun OnBackPressedDispatcher.d() = onBackPressed()

fun OnBackPressedDispatcher.c() = dispatchOnBackCancelled()
