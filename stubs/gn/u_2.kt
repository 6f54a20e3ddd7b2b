// kotlinx.coroutines' main dispatcher holder (MainDispatcherLoader) under its shrunk name.
package gn

import kotlinx.coroutines.Dispatchers

object u_2 {
    @JvmField
    val a = Dispatchers.Main
}
