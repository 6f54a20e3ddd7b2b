// Kotlin's CoroutineContext under the tree's name.
package contexts

typealias CoroutineContext = kotlin.coroutines.CoroutineContext
