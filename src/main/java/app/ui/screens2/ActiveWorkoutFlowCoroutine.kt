/*
 * Collects the repository's exercise flow for one workout and hands each emitted value to a fresh
 * ActiveWorkoutFlowHandler, suspending while collection runs.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel

class ActiveWorkoutFlowCoroutine(
    private val viewModel: ActiveWorkoutViewModel,
    private val workoutId: Long
) {
    suspend fun invoke() {
        val workoutsFlow = viewModel.repository.observeExercisesForWorkout(workoutId)
        workoutsFlow.collect { newValue ->
            ActiveWorkoutFlowHandler(viewModel).handle(newValue)
        }
    }
}
