/*
 * Writes a display name into a preferences editor as a two-argument suspend block. invoke hands
 * the MutablePreferences to create, which binds it to prefs on a fresh instance that keeps
 * displayName, and invokeSuspend stores the string. The key is a static field of SessionStore, so,
 * unlike the calorie goal, no store instance is held.
 */
package app.remote;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveDisplayNameAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Bound only through create. invokeSuspend calls set on it, so create must run first.
     */
    public Object prefs;
    public final String displayName;

    public SaveDisplayNameAction(final String displayName, final Continuation continuation) {
        super(2, continuation);
        this.displayName = displayName;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        // create keeps token and binds the new instance to the given prefs.
        final SaveDisplayNameAction action = new SaveDisplayNameAction(this.displayName, continuation);
        action.prefs = obj;
        return action;
    }

    @Override
    public final Object invoke(final Object mutablePrefs, final Object completion) {
        return ((SaveDisplayNameAction)create((MutablePreferences)mutablePrefs, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The string (the profile's new display name) is stored under userNameKey, where userFlow
        // reads the name.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences)this.prefs).set(SessionStore.userNameKey, this.displayName);
        return Unit.INSTANCE;
    }
}
