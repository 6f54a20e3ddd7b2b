// Retrofit's builder under its shortened name: b client, a() base URL, d converter factories,
// b() build.
package gp

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

class u0_2 {
    private val builder = Retrofit.Builder()
    val d: MutableList<Converter.Factory> get() = builder.converterFactories()
    /**
     * Null is skipped here, while Retrofit.Builder.client(null) throws.
     */
    var b: OkHttpClient? = null
        set(value) { field = value; value?.let { builder.client(it) } }

    fun a(baseUrl: String) = builder.baseUrl(baseUrl)
    fun b(): Retrofit = builder.build()
}
