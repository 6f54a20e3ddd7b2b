// The AdColony controller's last heartbeat answer (not served).
package heartbeat

class HeartbeatReply(private val body: String) {
    override fun toString() = body
}
