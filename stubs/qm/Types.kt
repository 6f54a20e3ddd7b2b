// kotlin-reflect's type internals (shrunk into qm): m_2 holds its type arguments lazily in e, j_2 a
// TypeSubstitutor.
package qm

class m_2(@JvmField val e: Lazy<Any?>)

interface j_2 {
    fun substitute(type: Any?): Any?
}
