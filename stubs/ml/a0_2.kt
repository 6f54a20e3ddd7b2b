// kotlin-reflect's LazyJavaScope (load.java.lazy.descriptors), shrunk into ml: the name computations
// and lookups that its lazy values (MemberScopeLambda) call; each Java scope supplies them.
package ml

import hl.d_2
import im.g_2
import yl.g_2 as Name

abstract class a0_2 {
    abstract fun h(kindFilter: g_2, nameFilter: ((Name) -> Boolean)?): Set<Name>
    abstract fun i(kindFilter: g_2, nameFilter: ((Name) -> Boolean)?): Set<Name>
    abstract fun o(kindFilter: g_2): Set<Name>
    abstract fun k(): Any?
    abstract fun c(name: Name, location: d_2): Any?
    abstract fun a(name: Name, location: d_2): Collection<Any?>
    abstract fun e(name: Name, location: d_2): Collection<Any?>
}
