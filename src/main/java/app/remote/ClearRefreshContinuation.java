/*
 * Resume frame for SessionStore.isOnboarded. It saves the value it was resumed with, sets the top
 * bit of label, and calls isOnboarded again with itself as the continuation.
 */
package app.remote;

import v7.Continuation;
import x7.c_2;

public final class ClearRefreshContinuation extends c_2 {
    public Object result;
    public int label;
    public final SessionStore store;
    public ClearRefreshContinuation(final SessionStore sessionStore, final Continuation continuation) {
        super(continuation);
        this.store = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 1 << 31;
        return this.store.isOnboarded(this);
    }
}
