// Navigation-fragment's FragmentNavigator (not in the build): the tags of the fragments still being
// added or popped, and the observer it puts on an entry's view lifecycle.
package fragments

class FragmentNavigator(private val pendingTags: List<String?>, val observerFactory: (Any?) -> Any?) {
    fun entryTags(): List<String?> = pendingTags
}
