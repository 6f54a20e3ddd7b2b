/*
 * Turns ToolClickContext.openService into a plain callback that takes the service string.
 */
package app.dradelin

class ServiceSelectionReference(private val receiver: ToolClickContext) {
    operator fun invoke(s: String) {
        receiver.openService(s)
    }

}
