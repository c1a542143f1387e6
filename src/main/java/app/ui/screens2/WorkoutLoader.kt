/*
 * Fetches a workout by id through the view model's repository and copies its name and type into
 * the view model's UI state.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import kotlinx.coroutines.flow.update

suspend fun loadWorkout(
    viewModel: ActiveWorkoutViewModel,
    workoutId: Long
) {
    // If no workout is found, the function returns early and the UI state is left unchanged.
    val workout = viewModel.repository.getWorkoutById(workoutId)
        ?: return

    viewModel.uiState.update {
        // copy keeps every other field of the current state and replaces only the name and the
        // type.
        it.copy(
            workoutName = workout.name,
            workoutType = workout.type,
        )
    }
}
