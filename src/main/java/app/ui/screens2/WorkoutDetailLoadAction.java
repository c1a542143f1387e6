/*
 * Coroutine body that starts loading one workout by launching two separate coroutines in the view
 * model's scope, a WorkoutLoadContinuation and a WorkoutDetailLoader, each given the same
 * workoutId. It returns as soon as both are launched, without waiting for either, so nothing here
 * fixes the order in which they finish. create and invoke rebuild and run the lambda with the
 * captured view model and id.
 */
package app.ui.screens2;

import utils.CoroutineLauncher;
import app.compose.utils.RemoveIconFactory;
import com.galmelio.fitness.ui.screens.WorkoutDetailViewModel;
import scope.CoroutineScope;
import unit.Unit;
import continuation.Continuation;
import coroutines.SuspendLambda;
import functions.SuspendInvoker;

public final class WorkoutDetailLoadAction extends SuspendLambda implements SuspendInvoker {
    public final long workoutId;
    public final WorkoutDetailViewModel viewModel;

    /**
     * Takes the view model before the id, the reverse of the field order.
     */
    public WorkoutDetailLoadAction(WorkoutDetailViewModel workoutDetailViewModel, long workoutId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = workoutDetailViewModel;
        this.workoutId = workoutId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new WorkoutDetailLoadAction(this.viewModel, this.workoutId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        return ((WorkoutDetailLoadAction) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RemoveIconFactory.throwOnFailure(obj);
        WorkoutDetailViewModel workoutDetailViewModel = this.viewModel;
        // Throws NullPointerException here if the captured view model is null, before anything is
        // launched.
        workoutDetailViewModel.getClass();
        CoroutineLauncher.launch(CoroutineLauncher.getViewModelScope(workoutDetailViewModel), null, 0, new WorkoutLoadContinuation(workoutDetailViewModel, this.workoutId, null), 3);
        // Launched right after the first coroutine and not awaited, so both run concurrently in
        // the view model's scope.
        CoroutineLauncher.launch(CoroutineLauncher.getViewModelScope(workoutDetailViewModel), null, 0, new WorkoutDetailLoader(workoutDetailViewModel, this.workoutId), 3);
        return Unit.INSTANCE;
    }
}
