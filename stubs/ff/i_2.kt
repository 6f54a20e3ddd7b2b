// Firebase's Component.of factory (not served): it gives the instance it was made with.
package ff

class i_2(private val instance: Any?, private val kind: Int) : yd.a_2.Factory {
    override fun create(container: yd.a_2.Container): Any? = instance
}
