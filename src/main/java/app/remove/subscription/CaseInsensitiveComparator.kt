/*
 * Provides a string comparison that ignores case.
 */
package app.remove.subscription

object CaseInsensitiveComparator {
    /**
     * Both arguments must be non-null, because a null throws NullPointerException.
     */
    val caseInsensitiveComparator: (String?, String?) -> Int = { s1, s2 ->
        s1!!.compareTo(s2!!, ignoreCase = true)
    }
}
