/*
 * Produces member-scope results chosen by kind. Kind 0 builds a descriptor list in three filtered
 * stages sharing one LinkedHashSet, kind 2 returns scope.k(), and every other kind returns a name
 * set through names(). scope and kind are set at construction and read on each call, so an
 * instance always takes the same branch.
 */
package ml

import kotlin.jvm.internal.Lambda

/**
 * A zero-argument lambda over a member scope whose result depends on kind.
 */
class MemberScopeLambda(@JvmField val scope: a0_2, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kinds 1 and 3 pass a null second argument. Every other kind, including 4, uses p.
     */
    fun names(): Set<*> = when (kind) {
        1 -> scope.h(im.g_2.n, null)
        3 -> scope.i(im.g_2.o, null)
        else -> scope.o(im.g_2.p)
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val kindFilter = im.g_2.l
                val nameFilter = im.k_2.d
                // The same location is passed to every c, a and e lookup below.
                val location = hl.d_2.WHEN_GET_ALL_DESCRIPTORS
                // Insertion order is kept and duplicates are dropped. Classifiers come first, then
                // functions, then variables.
                val descriptors = LinkedHashSet<Any?>()
                if (kindFilter.a(im.g_2.k)) {
                    // h receives both filters, yet each name is checked against nameFilter again
                    // before its lookup.
                    for (name in scope.h(kindFilter, nameFilter) as Set<yl.g_2>) {
                        if (nameFilter.invoke(name) as Boolean) {
                            // This stage hands the set to wm.j_2.b, while the two later stages add
                            // with addAll.
                            wm.j_2.b(scope.c(name, location), descriptors)
                        }
                    }
                }
                val acceptsFunctions = kindFilter.a(im.g_2.h)
                // excludes is read once here and checked by both the function and variable stages.
                val excludes = kindFilter.a
                // Function and variable names are skipped entirely when the filter's excludes
                // contain c_2.a.
                if (acceptsFunctions && !excludes.contains(im.c_2.a)) {
                    for (name in scope.i(kindFilter, nameFilter) as Set<yl.g_2>) {
                        if (nameFilter.invoke(name) as Boolean) {
                            descriptors.addAll(scope.a(name, location) as Collection<Any?>)
                        }
                    }
                }
                if (kindFilter.a(im.g_2.i) && !excludes.contains(im.c_2.a)) {
                    // o receives only kindFilter, so the nameFilter test below is the only name
                    // check in this stage.
                    for (name in scope.o(kindFilter) as Set<yl.g_2>) {
                        if (nameFilter.invoke(name) as Boolean) {
                            descriptors.addAll(scope.e(name, location) as Collection<Any?>)
                        }
                    }
                }
                // Returned as a list copy in the set's insertion order.
                descriptors.toList()
            }

            // Kinds 1, 3 and every kind other than 0 and 2 return a name set rather than
            // descriptors.
            1 -> names()
            2 -> scope.k()
            3 -> names()
            else -> names()
        }
    }
}
