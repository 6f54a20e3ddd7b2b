/*
 * Passes a made choice on and then closes the picker, in that order; the scope and completion are
 * not used.
 */
package picker

import choices.Choice
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched when a picker's choice is made: hands the choice on, then closes the picker. */
class ChoiceTask(
    val onChoice: (Any?) -> Unit,
    val choice: Choice,
    val onDone: () -> Unit,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onChoice(choice)
        onDone()
    }
}
