/*
 * Acts as a produceState producer: it collects the result of bn.e0_2.x over the kind 0 exit check
 * and passes each value to a kind 0 ValueFlowCollector, which writes into the produced state.
 */
package app.lambda

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.animation.core.Transition


// Collects the exit-finished flow of the transition into the produced state.
class StateCollectLambda(@JvmField val transition: Transition<Any?>, @JvmField val stateHolder: State<*>) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(state: ProduceStateScope<Any?>) {
        val exitFinished = bn.e0_2.x(TransitionStateLambda(transition, 0))
        val collector = ValueFlowCollector(state, transition, stateHolder, 0)
        exitFinished.collect(collector)
    }
}
