/*
 * Wraps the NTP client so callers read server time as a nullable millisecond count.
 */
package app.dradelin

/** The server time: the NTP-synced clock (client) and its time, null until a sync has succeeded. */
class ClockService(val client: jh.a_2) {
    fun currentTimeMillis(): Long? = client.getCurrentNtpTimeMs()
}
