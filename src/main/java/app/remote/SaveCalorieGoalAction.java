/*
 * Writes a calorie goal into a preferences editor as a two-argument suspend block. invoke calls
 * create to build a fresh instance, which carries tokenManager and calorieGoal over and binds the
 * received MutablePreferences to prefs. invokeSuspend then does the one write on that instance.
 */
package app.remote;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores an int as text under tokenManager's calorieGoalKey.
 */
public final class SaveCalorieGoalAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend calls set on it, so it must be bound before invokeSuspend
     * runs.
     */
    public Object prefs;

    public final SessionStore tokenManager;
    public final int calorieGoal;

    public SaveCalorieGoalAction(final SessionStore tokenManager, final int calorieGoal, final Continuation continuation) {
        super(2, continuation);
        this.tokenManager = tokenManager;
        this.calorieGoal = calorieGoal;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        final SaveCalorieGoalAction action = new SaveCalorieGoalAction(this.tokenManager, this.calorieGoal, continuation);
        action.prefs = obj;
        return action;
    }

    @Override
    public final Object invoke(final Object mutablePrefs, final Object completion) {
        // Each call runs on a new instance from create, which leaves this object's own prefs as it
        // was.
        return ((SaveCalorieGoalAction)create((MutablePreferences)mutablePrefs, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // String.valueOf writes plain decimal, e.g. 2000 becomes "2000" and -5 becomes "-5".
        // Readers must parse it back to an int.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences)this.prefs).set(this.tokenManager.calorieGoalKey, String.valueOf(this.calorieGoal));
        return Unit.INSTANCE;
    }
}
