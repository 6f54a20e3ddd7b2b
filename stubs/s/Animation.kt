// Compose animation's enter/exit types under the shrunk names of package s: the same types as app.lambda's.
package s

typealias b0_2 = androidx.compose.animation.EnterTransition
typealias c0_2 = androidx.compose.animation.ExitTransition
typealias t_2 = androidx.compose.animation.EnterExitState
typealias e_2 = app.lambda.e_2
