/*
 * Resume frame for SessionFlowCollector.emit. It stores the value it was resumed with, sets
 * label's top bit, and passes itself back into the collector's emit along with null.
 */
package app.remote;

import v7.Continuation;
import x7.c_2;

public final class TokenSaveContinuation extends c_2 {
    public Object result;
    public int label;
    public final SessionFlowCollector collector;
    public TokenSaveContinuation(final SessionFlowCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 1 << 31;
        return this.collector.emit(null, this);
    }
}
