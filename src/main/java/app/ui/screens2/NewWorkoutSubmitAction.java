/*
 * Coroutine body that takes a workout type name, converts it with WorkoutTypeParser.fromString and
 * selects the result on the NewWorkoutViewModel; a null name leaves the view model untouched.
 * create rebuilds the lambda with the same captured name and view model, and invoke creates one
 * and runs it immediately.
 */
package app.ui.screens2;

import app.compose.utils.RemoveIconFactory;
import app.workout2.WorkoutType;
import parser.WorkoutTypeParser;
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel;
import scope.CoroutineScope;
import unit.Unit;
import continuation.Continuation;
import coroutines.SuspendLambda;
import functions.SuspendInvoker;

public final class NewWorkoutSubmitAction extends SuspendLambda implements SuspendInvoker {
    /**
     * Holds the text handed to WorkoutTypeParser.fromString; null skips the selection.
     */
    public final String workoutId;
    public final NewWorkoutViewModel viewModel;

    public NewWorkoutSubmitAction(String workoutId, NewWorkoutViewModel newWorkoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.workoutId = workoutId;
        this.viewModel = newWorkoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new NewWorkoutSubmitAction(this.workoutId, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        return ((NewWorkoutSubmitAction) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RemoveIconFactory.throwOnFailure(obj);
        String str = this.workoutId;
        if (str != null) {
            // Dereferences the WorkoutType.INSTANCE companion before parsing.
            WorkoutType.INSTANCE.getClass();
            this.viewModel.selectWorkoutType(WorkoutTypeParser.fromString(str));
        }
        return Unit.INSTANCE;
    }
}
