package app.remote;

import app.compose.utils.RemoveIconFactory;
import d8.e_2;
import r7.Unit;
import v7.Continuation;
import x7.i_2;
import y2.b_2;

/**
 * Stores an int as text under tokenManager's calorieGoalKey.
 */
public final class SaveCodeAction extends i_2 implements e_2 {
    public Object prefs;

    public final SessionStore tokenManager;
    public final int code;

    public SaveCodeAction(final SessionStore tokenManager, final int i, final Continuation continuation) {
        super(2, continuation);
        this.tokenManager = tokenManager;
        this.code = i;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        final SaveCodeAction action = new SaveCodeAction(this.tokenManager, this.code, continuation);
        action.prefs = obj;
        return action;
    }

    @Override
    public final Object invoke(final Object mutablePrefs, final Object completion) {
        return ((SaveCodeAction)create((b_2)mutablePrefs, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // String.valueOf writes plain decimal, e.g. 2000 becomes "2000" and -5 becomes "-5".
        // Readers must parse it back to an int.
        RemoveIconFactory.throwOnFailure(obj);
        ((b_2)this.prefs).c(this.tokenManager.calorieGoalKey, String.valueOf(this.code));
        return Unit.INSTANCE;
    }
}
