/*
 * One shared Gson instance; fromJson gives null for null JSON.
 */
package app.remove.subscription

import com.google.gson.Gson

/** The Gson that reads the remote config's JSON into the config models. */
object JsonHelper {
    val gson = Gson()

    fun <T> fromJson(type: Class<T>, json: String?): T? = gson.fromJson(json, type)
}
