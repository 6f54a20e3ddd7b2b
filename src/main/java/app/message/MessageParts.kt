/*
 * The dismiss lambda does nothing, and the text lambda draws the message it was built with,
 * ignoring its changed flags.
 */
package app.message

import androidx.compose.material3.Text
import m0.call
import androidx.compose.runtime.Composer

/** The message dialog's dismiss, which leaves the dialog to its caller's state. */
object MessageSingletons {
    @JvmField
    val content: () -> Unit = {}
}

/** The message dialog's text. */
class MessageTextLambda(val message: String, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call { Text(message) }
}
