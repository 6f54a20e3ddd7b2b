// Shrunk exception class; kind 15 is Kotlin's "no when branch matched".
package androidx.fragment.app

class z_2(@JvmField val kind: Int) : NoWhenBranchMatchedException()
