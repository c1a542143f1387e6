/*
 * Collects one workout's exercise stream, passing each emission to a WorkoutDetailCollector bound
 * to the view model.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.WorkoutDetailViewModel

class WorkoutDetailLoader(
    private val viewModel: WorkoutDetailViewModel,
    private val workoutId: Long
) {
    suspend fun load() {
        viewModel.repository.observeExercisesForWorkout(workoutId).collect(WorkoutDetailCollector(viewModel, 1))
    }
}
