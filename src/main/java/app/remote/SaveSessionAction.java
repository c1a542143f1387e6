/*
 * Suspend action that writes four session strings into the object it receives. invoke casts that
 * object to b_2, and create makes a new instance carrying all four values. Running that instance
 * hands each key and value to c, and then returns Unit.
 */
package app.remote;

import app.compose.utils.RemoveIconFactory;
import d8.e_2;
import r7.Unit;
import v7.Continuation;
import x7.i_2;
import y2.b_2;

public final class SaveSessionAction extends i_2 implements e_2 {
    public Object prefs;
    public final String accessToken;
    public final String refreshToken;
    public final String expiry;
    public final String userId;

    public SaveSessionAction(final String s, final String s2, final String s3, final String s4, final Continuation continuation) {
        super(2, continuation);
        this.accessToken = s;
        this.refreshToken = s2;
        this.expiry = s3;
        this.userId = s4;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        // All four strings are copied into the new instance, so a repeated invoke writes the same
        // values again.
        final SaveSessionAction action = new SaveSessionAction(this.accessToken, this.refreshToken, this.expiry, this.userId, continuation);
        action.prefs = obj;
        return action;
    }

    @Override
    public final Object invoke(final Object mutablePrefs, final Object completion) {
        return ((SaveSessionAction)create((b_2)mutablePrefs, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RemoveIconFactory.throwOnFailure(obj);
        final b_2 mutablePrefs = (b_2)this.prefs;
        mutablePrefs.c(SessionStore.jwtTokenKey, this.accessToken);
        // The refresh token is stored under sessionRefreshTokenKey, not refreshTokenKey, which is
        // the key SaveCredentialsAction writes to. Expiry and user id follow, each passed as the
        // string it was given.
        mutablePrefs.c(SessionStore.sessionRefreshTokenKey, this.refreshToken);
        mutablePrefs.c(SessionStore.expiryKey, this.expiry);
        mutablePrefs.c(SessionStore.userIdKey, this.userId);
        return Unit.INSTANCE;
    }
}
