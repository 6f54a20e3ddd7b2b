package ml

import kotlin.jvm.internal.Lambda

/**
 * A zero-argument lambda over e whose result depends on d.
 */
class x_2(@JvmField val e: a0_2, @JvmField val d: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Branches 1 and 3 pass a null second argument. Every other d, including 4, uses p.
     */
    fun b(): Set<*> = when (d) {
        1 -> e.h(im.g_2.n, null)
        3 -> e.i(im.g_2.o, null)
        else -> e.o(im.g_2.p)
    }

    override fun invoke(): Any? {
        return when (d) {
            0 -> {
                val kindFilter = im.g_2.l
                val nameFilter = im.k_2.d
                val location = hl.d_2.WHEN_GET_ALL_DESCRIPTORS
                // Insertion order is kept and duplicates are dropped. Classifiers come first, then
                // functions, then variables.
                val descriptors = LinkedHashSet<Any?>()
                if (kindFilter.a(im.g_2.k)) {
                    for (name in e.h(kindFilter, nameFilter) as Set<yl.g_2>) {
                        if (nameFilter.invoke(name) as Boolean) {
                            wm.j_2.b(e.c(name, location), descriptors)
                        }
                    }
                }
                val acceptsFunctions = kindFilter.a(im.g_2.h)
                val excludes = kindFilter.a
                // Function and variable names are skipped entirely when the filter's excludes
                // contain c_2.a.
                if (acceptsFunctions && !excludes.contains(im.c_2.a)) {
                    for (name in e.i(kindFilter, nameFilter) as Set<yl.g_2>) {
                        if (nameFilter.invoke(name) as Boolean) {
                            descriptors.addAll(e.a(name, location) as Collection<Any?>)
                        }
                    }
                }
                if (kindFilter.a(im.g_2.i) && !excludes.contains(im.c_2.a)) {
                    for (name in e.o(kindFilter) as Set<yl.g_2>) {
                        if (nameFilter.invoke(name) as Boolean) {
                            descriptors.addAll(e.e(name, location) as Collection<Any?>)
                        }
                    }
                }
                // Returned as a list copy in the set's insertion order.
                descriptors.toList()
            }

            1 -> b()
            2 -> e.k()
            3 -> b()
            else -> b()
        }
    }
}
