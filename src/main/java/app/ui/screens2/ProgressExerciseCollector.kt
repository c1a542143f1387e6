/*
 * Collects the workouts the database observes since exerciseId and passes every emission to a
 * WeeklyStatsCollector built from the same id and view model.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ProgressViewModel
import kotlinx.coroutines.CoroutineScope

class ProgressExerciseCollector(private val viewModel: ProgressViewModel, private val exerciseId: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.db.observeWorkoutsSince(exerciseId).collect(
            WeeklyStatsCollector(exerciseId, viewModel)
        )
    }
}
