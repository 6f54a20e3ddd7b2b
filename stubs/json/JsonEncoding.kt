// The JSON encoder the merged ActionDispatcher writes log batches with, handing on to Gson (served).
package json

class JsonEncoding(private val gson: com.google.gson.Gson) {
    fun encode(value: Any?): String = gson.toJson(value)
    companion object { @JvmField val ENCODER = JsonEncoding(serialization.JsonConfig.DEFAULT) }
}
