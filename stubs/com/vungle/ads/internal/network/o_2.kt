// A shrunk class of the ad SDK's network layer, registered as the HTTP clients' interceptor; it
// hands each request on unchanged.
package com.vungle.ads.internal.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class o_2(private val context: Context, private val index: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
