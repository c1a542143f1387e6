/*
 * Resume frame for SessionStore.hasJwtToken. It records the value it was resumed with, sets
 * label's top bit, and re-enters hasJwtToken with itself as the continuation.
 */
package app.remote;

import v7.Continuation;
import x7.c_2;

public final class ClearTokenContinuation extends c_2 {
    public Object result;
    public int label;
    public final SessionStore store;

    public ClearTokenContinuation(final SessionStore sessionStore, final Continuation continuation) {
        super(continuation);
        this.store = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 1 << 31;
        return this.store.hasJwtToken(this);
    }
}
