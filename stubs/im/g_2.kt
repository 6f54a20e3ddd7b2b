// kotlin-reflect's DescriptorKindFilter (org.jetbrains.kotlin.resolve.scopes), shrunk into im: a kind
// mask with excludes; a(mask) is acceptsKinds, a is excludes; the companion's masks and filters.
package im

class g_2(@JvmField val kindMask: Int, val a: List<c_2> = emptyList()) {
    fun a(kinds: Int): Boolean = kindMask and kinds != 0

    companion object {
        @JvmField val k = 1 or 2 or 4
        @JvmField val h = 32
        @JvmField val i = 64
        @JvmField val l = g_2(-1)
        @JvmField val n = g_2(k)
        @JvmField val o = g_2(h)
        @JvmField val p = g_2(i)
    }
}
