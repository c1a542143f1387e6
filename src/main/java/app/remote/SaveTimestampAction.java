/*
 * Suspend action that writes the int held in timestamp under the store's dailyStepsKey, together
 * with the current time in seconds under stepsCachedAtKey. The keys are read from the SessionStore
 * instance. invoke casts its argument to b_2 and runs a fresh copy made by create.
 */
package app.remote;

import app.compose.utils.RemoveIconFactory;
import d8.e_2;
import r7.Unit;
import v7.Continuation;
import x7.i_2;
import y2.b_2;

public final class SaveTimestampAction extends i_2 implements e_2 {
    public Object prefs;
    public final SessionStore tokenManager;
    public final int timestamp;

    public SaveTimestampAction(final SessionStore tokenManager, final int i, final Continuation continuation) {
        super(2, continuation);
        this.tokenManager = tokenManager;
        this.timestamp = i;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        final SaveTimestampAction action = new SaveTimestampAction(this.tokenManager, this.timestamp, continuation);
        action.prefs = obj;
        return action;
    }

    @Override
    public final Object invoke(final Object mutablePrefs, final Object completion) {
        return ((SaveTimestampAction)create((b_2)mutablePrefs, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RemoveIconFactory.throwOnFailure(obj);
        final b_2 mutablePrefs = (b_2)this.prefs;
        mutablePrefs.c(this.tokenManager.dailyStepsKey, String.valueOf(this.timestamp));
        // Milliseconds are divided by 1000 with truncation, so 12,345 ms becomes "12". Both values
        // are saved as decimal strings.
        mutablePrefs.c(this.tokenManager.stepsCachedAtKey, String.valueOf(System.currentTimeMillis() / 1000L));
        return Unit.INSTANCE;
    }
}
