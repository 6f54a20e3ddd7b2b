// Kronos' DefaultParam under its shortened name: a NTP hosts, b cache expiration, c minimum wait
// between syncs, d request timeout, e maximum NTP response time.
package ih

import com.lyft.kronos.DefaultParam

object b_2 {
    val a: List<String> = DefaultParam.NTP_HOSTS
    val b: Long = DefaultParam.CACHE_EXPIRATION_MS
    val c: Long = DefaultParam.MIN_WAIT_TIME_BETWEEN_SYNC_MS
    val d: Long = DefaultParam.TIMEOUT_MS
    val e: Long = DefaultParam.MAX_NTP_RESPONSE_TIME_MS
}
