/*
 * Collects the repository's workouts flow and hands each emission to WorkoutDetailStateUpdater.
 * invoke suspends while collection runs.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.WorkoutDetailViewModel

class WorkoutDetailCollector(
    private val viewModel: WorkoutDetailViewModel,
) {
    suspend fun invoke() {
        viewModel.repository.workouts.collect(WorkoutDetailStateUpdater(viewModel, 0))
    }
}
