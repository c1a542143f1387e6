/*
 * Drives exerciseTimerSeconds in the workout's uiState. The running flag is checked only before
 * each wait, so if it is cleared during a wait without cancelling the job, one more second is
 * still added before the loop ends.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** The exercise stopwatch that ExerciseStopwatchToggle starts: one more second each second while it runs. */
class ExerciseStopwatch(
    private val viewModel: ActiveWorkoutViewModel,
) {
    suspend fun invoke() {
        // Pause and DONE cancel this job at its wait.
        while (viewModel.uiState.value.isExerciseTimerRunning) {
            delay(1000L)
            viewModel.uiState.update { it.copy(exerciseTimerSeconds = it.exerciseTimerSeconds + 1) }
        }
    }
}
