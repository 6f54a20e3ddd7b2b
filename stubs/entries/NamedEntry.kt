// An in-app messaging entry (not served) the merged ActionDispatcher filters: its name and its detail's id.
package entries

class NamedEntry(@JvmField val name: String?, @JvmField val detail: Detail) {
    class Detail(@JvmField val id: String?)
}
