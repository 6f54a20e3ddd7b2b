// Compose runtime-saveable's SaveableStateHolder under the tree's name.
package saveable

typealias SaveableStateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
