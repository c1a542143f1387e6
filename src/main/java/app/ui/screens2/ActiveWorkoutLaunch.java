/*
 * Coroutine body that starts an active workout session for one id. Each run stores workoutId on
 * the view model. It then hands a WorkoutLoader and an ActiveWorkoutFlowCoroutine to i3.e_2.x
 * together with i3.e_2.t(viewModel); both are built from the same view model and id.
 */
package app.ui.screens2;

import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel;

public final class ActiveWorkoutLaunch extends x7.i_2 implements d8.e_2 {
    public final ActiveWorkoutViewModel viewModel;
    public final long workoutId;

    public ActiveWorkoutLaunch(ActiveWorkoutViewModel viewModel, long workoutId, v7.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.workoutId = workoutId;
    }

    public final v7.e_2 create(Object obj, v7.e_2 continuation) {
        return new ActiveWorkoutLaunch(this.viewModel, this.workoutId, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance carrying the same view model and id, and that instance
        // runs the body once. The result of invokeSuspend is dropped and Unit is returned.
        ActiveWorkoutLaunch suspendLambda = (ActiveWorkoutLaunch) create((m8.a0_2) obj, (v7.e_2) obj2);
        r7.n_2 unit = r7.n_2.a;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        i3.b0.n(obj);
        ActiveWorkoutViewModel viewModel = this.viewModel;
        // The id is written to the view model before either helper is built, so the field already
        // holds it when they are handed over.
        viewModel.workoutId = this.workoutId;
        long j = this.workoutId;
        i3.e_2.x(i3.e_2.t(viewModel), null, 0, new WorkoutLoader(viewModel, j, null), 3);
        i3.e_2.x(i3.e_2.t(viewModel), null, 0, new ActiveWorkoutFlowCoroutine(viewModel, j, null), 3);
        return r7.n_2.a;
    }
}
