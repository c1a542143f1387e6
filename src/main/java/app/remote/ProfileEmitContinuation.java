/*
 * Resume frame for a FlowSink emit. It saves the resumed value, sets the top bit of label, and
 * re-enters sink.emit with null as the value and itself as the continuation.
 */
package app.remote;

import v2.FlowSink;
import v7.Continuation;
import x7.c_2;

public final class ProfileEmitContinuation extends c_2 {
    public Object result;
    public int label;
    public final FlowSink sink;

    public ProfileEmitContinuation(final FlowSink sink, final Continuation continuation) {
        super(continuation);
        this.sink = sink;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 1 << 31;
        return this.sink.emit(null, this);
    }
}
