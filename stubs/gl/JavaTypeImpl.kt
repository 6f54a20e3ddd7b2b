// kotlin-reflect's reflected Java type (shrunk into gl), with the member the view model creator calls.
package gl

interface JavaTypeImpl : pl.JavaType {
    fun isRaw(): Boolean
}
