// Stands for the AdColony SDK's JSON helpers (not served), under the names the tree uses.
package json

import app.ads.tasks.AdJson
import app.ads.tasks.JsonObjectWrapper
import app.util.AdapterHolder
import org.json.JSONArray

object JsonUtils {
    @JvmStatic fun putString(obj: JsonObjectWrapper, key: String, value: String?) { obj.json.put(key, value) }
    @JvmStatic fun putInt(value: Int, obj: JsonObjectWrapper, key: String) { obj.json.put(key, value) }
    @JvmStatic fun putBoolean(obj: JsonObjectWrapper, key: String, value: Boolean) { obj.json.put(key, value) }
    @JvmStatic fun putObject(obj: JsonObjectWrapper, key: String, value: JsonObjectWrapper) { obj.json.put(key, value.json) }
    @JvmStatic fun putJsonObject(obj: JsonObjectWrapper, key: String, value: JsonObjectWrapper) = putObject(obj, key, value)
    @JvmStatic fun putArray(obj: JsonObjectWrapper, key: String, value: AdapterHolder) { obj.json.put(key, value.chainBuilder as JSONArray) }
    @JvmStatic fun newArray() = AdapterHolder(19)
    @JvmStatic fun getArray(obj: JsonObjectWrapper, key: String) = AdapterHolder(obj.json.optJSONArray(key) ?: JSONArray())
    @JvmStatic fun merge(target: AdJson, source: AdJson): AdJson {
        source.json.keys().forEach { target.json.put(it, source.json.get(it)) }
        return target
    }
}
