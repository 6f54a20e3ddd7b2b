// kotlin-reflect's NameResolver (metadata.deserialization, shrunk into vl): names by index.
package vl

interface f_2 {
    fun getString(index: Int): String
}
