// javax.inject's Provider as Firebase In-App Messaging's Dagger code uses it: get() gives a value.
package dependency

interface DependencySource {
    fun get(): Any?
}
