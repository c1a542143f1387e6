package app.ui.screens2

import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** The exercise stopwatch that WorkoutToggleAction starts: one more second each second while it runs. */
class UiRunner(
    private val viewModel: ActiveWorkoutViewModel,
) {
    suspend fun invoke() {
        // DONE stops the stopwatch by its flag, not by this job, so the flag is read after each wait.
        while (true) {
            delay(1000L)
            if (!viewModel.uiState.value.isExerciseTimerRunning) return
            viewModel.uiState.update { it.copy(exerciseTimerSeconds = it.exerciseTimerSeconds + 1) }
        }
    }
}
