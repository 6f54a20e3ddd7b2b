// Compose animation's EnterExitState under the name MultiModeLambda reads it by (the same type as t_2).
package app.lambda

typealias EnterExitState = androidx.compose.animation.EnterExitState
