/*
 * A continuation that, when resumed, stores the result and calls the collector's emit again with a
 * null value and itself as the continuation, so emit can carry on from its saved state.
 */
package ixvelio.app.remove.screen.picker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final FlowCollector collector;
    /**
     * The step counter read and updated by emit; invokeSuspend only sets its sign bit.
     */
    public int label;
    public Object result;

    public FlowEmitContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
