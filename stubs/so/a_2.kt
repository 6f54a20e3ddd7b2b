// kotlin-reflect's cache by class (shrunk into so): b gives the value for a class, computed once.
package so

import kotlin.reflect.KClass

class a_2(private val compute: (KClass<*>) -> Any?) {
    private val values = HashMap<KClass<*>, Any?>()

    companion object {
        @JvmStatic
        fun b(cache: a_2, key: KClass<*>): Any? = cache.values.getOrPut(key) { cache.compute(key) }
    }
}
