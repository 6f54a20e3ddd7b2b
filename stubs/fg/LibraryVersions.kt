// Firebase's LibraryVersion (a_2: a library's name and version, not served) and the factory of
// LibraryVersionComponent.fromContext (d_2: reads the version from the Context with an extractor).
package fg

import android.content.Context

data class a_2(@JvmField val name: String, @JvmField val version: String)

class d_2(private val name: String, private val extractor: a0.m0_2, private val kind: Int) : yd.a_2.Factory {
    override fun create(container: yd.a_2.Container): Any = a_2(name, extractor.a(container.get(Context::class.java)))
}
