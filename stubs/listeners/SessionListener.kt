// The AdColony SDK's session event listener (not served).
package listeners

fun interface SessionListener {
    fun onEvent(event: Any?)
}
