/*
 * Loads one workout from the repository into the detail state, leaving its exercises and other
 * fields unchanged.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.WorkoutDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun WorkoutDetailViewModel.loadWorkout(workoutId: Long) {
    // The stored workout is replaced with whatever the DAO returns for this id.
    val workout = repository.getWorkoutById(workoutId)
    uiState.update { it.copy(workout = workout) }
}
