// An OkHttp interceptor the shrinker left unnamed (registered for the HTTP clients); it hands each
// request on unchanged.
package ca

import okhttp3.Interceptor
import okhttp3.Response

class a_2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
