package app.remote;

import app.compose.utils.RemoveIconFactory;
import d8.e_2;
import r7.Unit;
import v7.Continuation;
import x7.i_2;
import y2.b_2;

/**
 * Writes one value under tokenManager's instance key avatarUriKey, not under a static SessionStore
 * key.
 */
public final class SaveUserAction extends i_2 implements e_2 {

    public final SessionStore tokenManager;
    public final String userId;
    public Object prefs;

    public SaveUserAction(final SessionStore tokenManager, final String s, final Continuation continuation) {
        super(2, continuation);
        this.tokenManager = tokenManager;
        this.userId = s;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        final SaveUserAction action = new SaveUserAction(this.tokenManager, this.userId, continuation);
        action.prefs = obj;
        return action;
    }

    @Override
    public final Object invoke(final Object mutablePrefs, final Object completion) {
        return ((SaveUserAction)create((b_2)mutablePrefs, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // userId is stored under avatarUriKey, so anything reading that key receives this string.
        RemoveIconFactory.throwOnFailure(obj);
        ((b_2)this.prefs).c(this.tokenManager.avatarUriKey, this.userId);
        return Unit.INSTANCE;
    }
}
