// Kronos' NTP internals under their shortened names: a_2 the DNS resolver and datagram factory
// (merged by the shrinker), b_2 the SNTP client, c_2 the response cache, f_2 the SNTP service with
// its settings. Kronos keeps these internal; jh.a_2 builds the clock from them.
package kh

import com.lyft.kronos.Clock
import com.lyft.kronos.SyncResponseCache

class a_2

class b_2(val clock: Clock, val dnsResolver: a_2, val datagramFactory: a_2)

class c_2(val cache: SyncResponseCache, val clock: Clock)

class f_2(
    val client: b_2, val clock: Clock, val cache: c_2, val hosts: List<String>,
    val requestTimeout: Long, val minWait: Long, val cacheExpiration: Long, val maxResponseTime: Long
)
