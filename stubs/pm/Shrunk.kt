// kotlin-reflect's types under their shrunk names in pm: h0_2 KotlinType, m_2 a type constructor
// whose c() gives its supertypes, i0 a lazily computed type (c computes it), g1_2 a type argument
// that substitutes itself (t0).
package pm

typealias h0_2 = KotlinType

interface m_2 {
    fun c(): Collection<h0_2>
}

class i0(@JvmField val c: () -> Any?)

interface g1_2 {
    fun t0(substitutor: qm.j_2): Any?
}
