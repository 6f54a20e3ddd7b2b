// Kotlin's Function0 (kotlin.jvm.functions.Function0) under the name the tree's Java and Kotlin
// files import. Java can't see a typealias, so this is an interface that adds nothing to
// Function0<Any?>: its instances go wherever a () -> Any? does, and Java calls invoke() on it.
package functions

interface ZeroArgFunction : Function0<Any?>
