/*
 * Suspend action that writes one access token and one refresh token into the object it receives.
 * invoke casts that object to b_2 and runs a fresh copy built by create. The copy passes each
 * store key with its value to c, and then returns Unit.
 */
package app.remote;

import app.compose.utils.RemoveIconFactory;
import d8.e_2;
import r7.Unit;
import v7.Continuation;
import x7.i_2;
import y2.b_2;

public final class SaveCredentialsAction extends i_2 implements e_2 {
    public Object prefs;

    public final String accessToken;
    public final String refreshToken;

    public SaveCredentialsAction(final String s, final String s2, final Continuation continuation) {
        super(2, continuation);
        this.accessToken = s;
        this.refreshToken = s2;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        // Both tokens are copied into the new instance, so every invocation writes the same pair
        // that this action was constructed with.
        final SaveCredentialsAction action = new SaveCredentialsAction(this.accessToken, this.refreshToken, continuation);
        action.prefs = obj;
        return action;
    }

    @Override
    public final Object invoke(final Object mutablePrefs, final Object completion) {
        return ((SaveCredentialsAction)create((b_2)mutablePrefs, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RemoveIconFactory.throwOnFailure(obj);
        final b_2 mutablePrefs = (b_2)this.prefs;
        // The access token goes under jwtTokenKey and the refresh token under refreshTokenKey, in
        // that order.
        mutablePrefs.c(SessionStore.jwtTokenKey, this.accessToken);
        mutablePrefs.c(SessionStore.refreshTokenKey, this.refreshToken);

        return Unit.INSTANCE;
    }
}
