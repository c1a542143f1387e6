/*
 * Continuation used when FlowValueCollector.emit suspends. When resumed, invokeSuspend stores the
 * result, marks the label, and calls emit again with this object so that emit can continue from
 * where it stopped.
 */
package app.ui.screens2;

import flows.FlowValueCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    /**
     * Position in emit's step sequence. Its sign bit is reserved as the resume marker set below.
     */
    public int label;
    public Object result;
    public final FlowValueCollector upstream;

    public ResultContinuation(FlowValueCollector upstream, Continuation continuation) {
        super(continuation);
        this.upstream = upstream;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed so emit picks up the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}
