// Gson's fromJson(String, Type) under the shortened name c that the tree calls.
package mg

import com.google.gson.Gson
import java.lang.reflect.Type

fun Gson.c(json: String?, type: Type): Any? = fromJson(json, type)
