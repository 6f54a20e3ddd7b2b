// OkHttp's checkDuration (a timeout in milliseconds) under its shortened name.
package sn

import java.util.concurrent.TimeUnit

object b_2 {
    fun b(name: String, duration: Long, unit: TimeUnit): Int = okhttp3.internal.checkDuration(name, duration, unit)
}
