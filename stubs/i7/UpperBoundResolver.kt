// kotlin-reflect's type parameter upper bound resolver (shrunk into i7).
package i7

interface UpperBoundResolver {
    fun resolveUpperBound(parameter: al.TypeParameter, isRaw: Boolean, attributes: nl.TypeAttributes): Any?
}
