/*
 * A suspend lambda of the (MutablePreferences) -> Unit shape. invoke builds a fresh copy through
 * create, which carries over the captured store and URI and remembers the preferences.
 * invokeSuspend then writes the value and completes without suspending.
 */
package app.remote;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes one value under tokenManager's instance key avatarUriKey, not under a static SessionStore
 * key.
 */
public final class SaveAvatarUriAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SessionStore tokenManager;
    public final String avatarUri;
    public Object prefs;

    public SaveAvatarUriAction(final SessionStore tokenManager, final String avatarUri, final Continuation continuation) {
        super(2, continuation);
        this.tokenManager = tokenManager;
        this.avatarUri = avatarUri;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        // A new instance per call keeps one edit's preferences out of another, since prefs is the
        // only mutable field.
        final SaveAvatarUriAction action = new SaveAvatarUriAction(this.tokenManager, this.avatarUri, continuation);
        action.prefs = obj;
        return action;
    }

    @Override
    public final Object invoke(final Object mutablePrefs, final Object completion) {
        // The casts require a MutablePreferences and a Continuation; any other argument throws
        // ClassCastException.
        return ((SaveAvatarUriAction)create((MutablePreferences)mutablePrefs, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // avatarUri is stored under avatarUriKey, so anything reading that key receives this string.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences)this.prefs).set(this.tokenManager.avatarUriKey, this.avatarUri);
        // Returning Unit rather than the suspension marker completes the block at once.
        return Unit.INSTANCE;
    }
}
