// kotlin-reflect's MemberScope companion, shrunk into im; d is ALL_NAME_FILTER (accepts every name).
package im

object k_2 {
    @JvmField val d: (yl.g_2) -> Boolean = { true }
}
