// kotlin-reflect's DescriptorKindExclude, shrunk into im; a is its NonExtensions exclude.
package im

open class c_2 {
    companion object {
        @JvmField val a = c_2()
    }
}
