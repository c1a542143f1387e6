/*
 * Turns five upstream values into a new ProgressState on the progress view model: total workouts,
 * monthly minutes, monthly calories, weight history and personal records. invoke matches a
 * six-argument function, five values plus a continuation. It stores the values on a fresh instance
 * and runs that instance's invokeSuspend at once. invokeSuspend retries compareAndSet until the
 * new state replaces the one it read.
 */
package app.ui.screens2;

import com.galmelio.fitness.ui.screens.ProgressViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

public final class ProgressStateUpdater extends SuspendLambda implements Function6 {
    /**
     * These fields are inputs for one run. invoke sets them before invokeSuspend reads them, and
     * monthlyMinutes and monthlyCalories may be null.
     */
    public int totalWorkouts;
    public List weightHistory;
    public List personalRecords;
    public Integer monthlyMinutes;
    public Integer monthlyCalories;
    public final ProgressViewModel viewModel;

    public ProgressStateUpdater(ProgressViewModel progressViewModel, Continuation continuation) {
        super(6, continuation);
        this.viewModel = progressViewModel;
    }

    @Override
    public final Object invoke(Object totalWorkoutsValue, Object minutesValue, Object caloriesValue, Object weightHistoryValue, Object personalRecordsValue, Object continuationValue) {
        int intValue = ((Number) totalWorkoutsValue).intValue();
        Integer minutes = (Integer) minutesValue;
        Integer calories = (Integer) caloriesValue;
        List weights = (List) weightHistoryValue;
        List records = (List) personalRecordsValue;
        Continuation continuation = (Continuation) continuationValue;
        // A new instance per call keeps the inputs of overlapping invocations from overwriting
        // each other.
        ProgressStateUpdater progressStateUpdater = new ProgressStateUpdater(this.viewModel, continuation);
        progressStateUpdater.totalWorkouts = intValue;
        progressStateUpdater.monthlyMinutes = minutes;
        progressStateUpdater.monthlyCalories = calories;
        progressStateUpdater.weightHistory = weights;
        progressStateUpdater.personalRecords = records;
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it finishes within this call and Unit is returned
        // directly.
        progressStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int workouts = this.totalWorkouts;
        Integer minutes = this.monthlyMinutes;
        Integer calories = this.monthlyCalories;
        List weights = this.weightHistory;
        List records = this.personalRecords;
        MutableStateFlow state = this.viewModel.state;
        Object current;
        ProgressState progressState;
        int monthlyMinutesValue;
        int monthlyCaloriesValue;
        // Retry until the state is replaced without a concurrent change in between.
        do {
            current = state.getValue();
            progressState = (ProgressState) current;
            // A null minute or calorie total is stored as 0.
            monthlyMinutesValue = minutes != null ? minutes.intValue() : 0;
            monthlyCaloriesValue = calories != null ? calories.intValue() : 0;
        } while (!state.compareAndSet(current, ProgressState.copy(progressState, workouts, monthlyMinutesValue, monthlyCaloriesValue, records.size(), weights, records, null, 64)));
        return Unit.INSTANCE;
    }
}
