// OkHttp's HttpLoggingInterceptor under its shortened name; b is its level (0 none, 1 basic,
// 2 headers, 3 body).
package eo

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class b_2 : Interceptor {
    private val logging = HttpLoggingInterceptor()
    var b: Int
        get() = logging.level.ordinal
        set(value) { logging.level = HttpLoggingInterceptor.Level.values()[value] }

    override fun intercept(chain: Interceptor.Chain): Response = logging.intercept(chain)
}
