/*
 * Copies values from an upstream flow into the workout-detail view model's UI state, and the
 * branch fixed at construction decides how the value is used. Branch 0 takes a name and any other
 * branch takes a list. Each emit retries compareAndSet with a copy of the current
 * WorkoutDetailState until no concurrent writer has intervened.
 */
package app.ui.screens2;

import com.galmelio.fitness.ui.screens.WorkoutDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

public final class WorkoutDetailCollector implements FlowCollector {
    public final int branch;
    public final WorkoutDetailViewModel viewModel;

    public WorkoutDetailCollector(WorkoutDetailViewModel workoutDetailViewModel, int branch) {
        this.branch = branch;
        this.viewModel = workoutDetailViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0: {
                String name = (String) value;
                MutableStateFlow state = this.viewModel.uiState;
                Object current;
                // Retry until the state is replaced without a concurrent change in between.
                while (!state.compareAndSet(current = state.getValue(), WorkoutDetailState.copy((WorkoutDetailState) current, null, null, name == null ? "Warrior" : name, 11))) {
                }
                return unit;
            }
            default: {
                // The value is cast unchecked, so a non-List throws ClassCastException, while a
                // null value passes as a null list.
                List list = (List) value;
                MutableStateFlow state = this.viewModel.uiState;
                Object current;
                while (!state.compareAndSet(current = state.getValue(), WorkoutDetailState.copy((WorkoutDetailState) current, null, list, null, 13))) {
                }
                return unit;
            }
        }
    }
}
