// Coil's DefaultRequestOptions.copy under its shortened name. The shrinker kept one explicit
// argument without its field; the copy keeps every default.
package z7

import coil.request.DefaultRequestOptions

object a_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(options: DefaultRequestOptions, a: Any?, b: Any?, c: Int, mask: Int): DefaultRequestOptions = options.copy()
}
