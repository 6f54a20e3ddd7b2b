// The stdlib's kotlin.text.Charsets under its shrunk name: a is UTF_8.
package zm

import java.nio.charset.Charset

object a_2 {
    @JvmField
    val a: Charset = Charsets.UTF_8
}
