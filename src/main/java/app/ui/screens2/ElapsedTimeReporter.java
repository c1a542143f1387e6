/*
 * Coroutine body that reads the current NewWorkoutState from timerState and, when that state
 * carries a createdWorkoutId, passes the id to onElapsed. create copies both captured values into
 * a fresh instance for each run, and invoke builds one and runs it at once.
 */
package app.ui.screens2;

import app.ui.screens.State;
import app.compose.utils.RemoveIconFactory;
import functions.ListBuilder;
import scope.CoroutineScope;
import unit.Unit;
import continuation.Continuation;
import coroutines.SuspendLambda;
import functions.SuspendInvoker;

public final class ElapsedTimeReporter extends SuspendLambda implements SuspendInvoker {
    public final State timerState;
    public final ListBuilder onElapsed;

    public ElapsedTimeReporter(State state, ListBuilder listBuilder, Continuation continuation) {
        super(2, continuation);
        this.timerState = state;
        this.onElapsed = listBuilder;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ElapsedTimeReporter(this.timerState, this.onElapsed, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        return ((ElapsedTimeReporter) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Hands the resumed result to RemoveIconFactory.throwOnFailure before touching any state.
        RemoveIconFactory.throwOnFailure(obj);
        // Casts the held value, so timerState must hold a NewWorkoutState or this throws
        // ClassCastException.
        Long workoutId = ((NewWorkoutState) this.timerState.getValue()).createdWorkoutId;
        // A null id means no workout has been created yet, and the callback is skipped.
        if (workoutId != null) {
            this.onElapsed.invoke(new Long(workoutId.longValue()));
        }
        return Unit.INSTANCE;
    }
}
