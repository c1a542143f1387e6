/*
 * Two-argument suspend action. invoke casts its first argument to b_2, builds a fresh copy through
 * create that holds it in prefs, and runs that copy. Running calls the object's b() and then
 * clear() on its a field, and returns Unit.
 */
package app.remote;

import app.compose.utils.RemoveIconFactory;
import d8.e_2;
import r7.Unit;
import v7.Continuation;
import x7.i_2;
import y2.b_2;

public final class ClearSessionAction extends i_2 implements e_2 {
    public Object prefs;
    public ClearSessionAction(final int i2, final Continuation continuation) {
        super(i2, continuation);
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        ClearSessionAction action = new ClearSessionAction(2, continuation);
        action.prefs = obj;
        return action;
    }

    @Override
    public final Object invoke(final Object mutablePrefs, final Object completion) {
        // Each invoke works on its own new instance, so prefs is never shared between calls. A
        // first argument that is not a b_2 fails here with ClassCastException.
        return ((ClearSessionAction)create((b_2)mutablePrefs, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RemoveIconFactory.throwOnFailure(obj);
        final b_2 mutablePrefs = (b_2)this.prefs;
        mutablePrefs.b();
        mutablePrefs.a.clear();
        return Unit.INSTANCE;
    }
}
