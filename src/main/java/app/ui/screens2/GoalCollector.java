/*
 * Receives goal values from a flow and writes them into the NutritionViewModel's state as the
 * calorie or protein goal. Each update rereads the state and retries compare-and-set, so
 * concurrent changes to other fields are not overwritten.
 */
package app.ui.screens2;

import com.galmelio.fitness.ui.screens.NutritionViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

// goalType 0 updates the calorie goal, any other value updates the protein goal.
public final class GoalCollector implements FlowCollector {
    public final int goalType;
    public final NutritionViewModel viewModel;

    public GoalCollector(NutritionViewModel nutritionViewModel, int goalType) {
        this.goalType = goalType;
        this.viewModel = nutritionViewModel;
    }

    public final Object setGoal(int newGoal, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.goalType) {
            case 0:
                MutableStateFlow stateFlow = this.viewModel.state;
                while (true) {
                    Object oldValue = stateFlow.getValue();
                    NutritionState currentState = (NutritionState) oldValue;
                    // Mask 3071 sets every bit except 1024, so only calorieGoal takes newGoal; the
                    // zero and null arguments are ignored because their bits keep the current
                    // values.
                    NutritionState updatedState = NutritionState.copy(currentState, 0, 0.0, 0.0, 0.0, null, false, null, 0, null, null, newGoal, 0, 3071);

                    // If another writer changed the state after getValue, compareAndSet fails and
                    // the loop rereads and reapplies the goal.
                    if (stateFlow.compareAndSet(oldValue, updatedState)) {
                        break;
                    }
                }

                return unit;
            default:
                MutableStateFlow stateFlow2 = this.viewModel.state;
                while (true) {
                    Object oldValue = stateFlow2.getValue();
                    NutritionState currentState = (NutritionState) oldValue;
                    // Mask 2047 leaves only bit 2048 clear, so just proteinGoal takes newGoal.
                    NutritionState updatedState = NutritionState.copy(currentState, 0, 0.0, 0.0, 0.0, null, false, null, 0, null, null, 0, newGoal, 2047);

                    if (stateFlow2.compareAndSet(oldValue, updatedState)) {
                        break;
                    }
                }

                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a Number throws ClassCastException here.
        setGoal(((Number) value).intValue(), continuation);
        return Unit.INSTANCE;
    }
}
