// WorkManager's database (work-runtime is not served): transactions and the preference table.
package androidx.work.impl
open class WorkDatabase {
    /**
     * Preferences live only in this in-memory map, so unlike WorkManager's Room database nothing
     * outlives the process.
     */
    private val prefs = HashMap<String, Long>()
    open fun c() {}
    open fun h() {}
    open fun f() {}
    open fun j() = object : PreferenceDao {
        override fun b(key: String) = prefs[key]
        override fun e(p: model.Preference) { prefs[p.key] = p.value }
    }
    interface PreferenceDao {
        fun b(key: String): Long?
        fun e(p: model.Preference)
    }
}
