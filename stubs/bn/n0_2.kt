// kotlinx.coroutines' Dispatchers under their shrunk names: a Default, b IO.
package bn

import kotlinx.coroutines.Dispatchers

object n0_2 {
    val a = Dispatchers.Default
    val b = Dispatchers.IO
}
