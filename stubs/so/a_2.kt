// kotlin-reflect's cache by class (shrunk into so): b gives the value for a class, computed once.
package so

class a_2(private val compute: (rk.d_2) -> Any?) {
    private val values = HashMap<rk.d_2, Any?>()

    companion object {
        @JvmStatic
        fun b(cache: a_2, key: rk.d_2): Any? = cache.values.getOrPut(key) { cache.compute(key) }
    }
}
