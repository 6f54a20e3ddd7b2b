package app.lambda

import m0.k3_2
import m0.s1_2
import t.m1_2

// Collects the exit-finished flow of the transition into the produced state.
class StateCollectLambda(@JvmField val transition: m1_2, @JvmField val stateHolder: k3_2<*>) : suspend (s1_2) -> Unit {
    /**
     * The state turns true only when the exit-finished check is true and the stored predicate also
     * returns true.
     */
    override suspend fun invoke(state: s1_2) {
        val exitFinished = bn.e0_2.x(TransitionStateLambda(transition, 0))
        val collector = ValueFlowCollector(state, transition, stateHolder, 0)
        exitFinished.collect(collector)
    }
}
