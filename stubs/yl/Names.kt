// kotlin-reflect's Name and FqName (org.jetbrains.kotlin.name) under the shrunk package yl.
package yl

// g_2 is Name under its shrunk name.
typealias g_2 = Name

data class Name(val identifier: String)

data class FqName(private val fqName: String) {
    fun asString(): String = fqName
}
