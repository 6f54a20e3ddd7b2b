// Navigation-compose's NavHost transition pieces (not in the build): the scope of the entries'
// AnimatedContent and an enter or exit transition made in that scope.
package navhost

typealias TransitionScope = androidx.compose.animation.AnimatedContentTransitionScope<*>
typealias TransitionSpec = (TransitionScope) -> Any?
