// kotlinx.coroutines' scope and job under the tree's names.
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Job = kotlinx.coroutines.Job
