// OkHttp's client builder and client under their shortened names: i0 collects what the DI modules
// set (k cache, d network interceptors, a() interceptors, g authenticator, b()/c() connect/read
// timeouts, A write timeout in ms, e event listener factory) and j0_2(i0) builds the OkHttpClient.
package rn

import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

typealias j0_2 = OkHttpClient

fun j0_2(builder: i0): OkHttpClient = builder.builder.build()

class i0 {
    val builder = OkHttpClient.Builder()
    val d: MutableList<Interceptor> get() = builder.networkInterceptors()
    var k: Cache? = null
        set(value) { field = value; builder.cache(value) }
    var g: Authenticator = Authenticator.NONE
        set(value) { field = value; builder.authenticator(value) }
    var A: Int = 0
        set(value) { field = value; builder.writeTimeout(value.toLong(), TimeUnit.MILLISECONDS) }
    var e: EventListener.Factory? = null
        set(value) { field = value; value?.let { builder.eventListenerFactory(it) } }

    fun a(interceptor: Interceptor) = builder.addInterceptor(interceptor)
    fun b(timeout: Long, unit: TimeUnit) = builder.connectTimeout(timeout, unit)
    fun c(timeout: Long, unit: TimeUnit) = builder.readTimeout(timeout, unit)
}
