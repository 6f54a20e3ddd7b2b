// Kronos' clock under its shortened name: a_2 the NTP-synced clock, built from the SNTP service
// settings through Kronos' ClockFactory.
package jh

import com.lyft.kronos.Clock
import com.lyft.kronos.ClockFactory
import com.lyft.kronos.KronosClock

typealias a_2 = KronosClock

fun a_2(service: kh.f_2, clock: Clock): KronosClock = ClockFactory.createKronosClock(
    clock, service.cache.cache, null, service.hosts, service.requestTimeout, service.minWait,
    service.cacheExpiration, service.maxResponseTime
)
