package app.remote;

import app.compose.utils.RemoveIconFactory;
import d8.e_2;
import r7.Unit;
import v7.Continuation;
import x7.i_2;
import y2.b_2;

public final class SaveTokenAction extends i_2 implements e_2 {
    public Object prefs;
    public final String token;

    public SaveTokenAction(final String s, final Continuation continuation) {
        super(2, continuation);
        this.token = s;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        // create keeps token and binds the new instance to the given prefs.
        final SaveTokenAction action = new SaveTokenAction(this.token, continuation);
        action.prefs = obj;
        return action;
    }

    @Override
    public final Object invoke(final Object mutablePrefs, final Object completion) {
        return ((SaveTokenAction)create((b_2)mutablePrefs, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The token string is stored under userIdKey, the key SaveSessionAction fills with userId.
        // Whichever edit runs last sets the value.
        RemoveIconFactory.throwOnFailure(obj);
        ((b_2)this.prefs).c(SessionStore.userIdKey, this.token);
        return Unit.INSTANCE;
    }
}
