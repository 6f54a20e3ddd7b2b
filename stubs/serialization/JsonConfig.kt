// The JSON configuration the merged ActionDispatcher encodes log batches with, handing on to Gson (served).
package serialization

object JsonConfig { @JvmField val DEFAULT: com.google.gson.Gson = com.google.gson.Gson() }
