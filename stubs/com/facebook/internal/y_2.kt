// Compose text's LineBreak.Strictness equality (equals-impl0 on its packed int), merged by the
// shrinker under this name.
package com.facebook.internal

object y_2 {
    @JvmStatic
    fun j(first: Int, second: Int): Boolean = first == second
}
