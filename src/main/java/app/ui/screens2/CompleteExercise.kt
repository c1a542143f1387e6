/*
 * Finishes one exercise of an active workout. It stops the exercise stopwatch, saves the exercise
 * as completed, and stores a personal record when a weighted exercise beats the best weight so
 * far. It then moves the current index to the next unfinished exercise and starts the rest
 * countdown. All of it goes through the ActiveWorkoutViewModel's repository, its uiState and its
 * two job fields. The stopwatch seconds are read before the state update near the end, because
 * that update zeroes them.
 */
package app.ui.screens2

import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

suspend fun completeExercise(exercise: ExerciseEntity, viewModel: ActiveWorkoutViewModel) {
    // The exercise stopwatch stops at the seconds stored here, its job with it (a Go! right after starts one
    // stopwatch, not a second).
    viewModel.exerciseTimerJob?.cancel()
    val timerSeconds = viewModel.uiState.value.exerciseTimerSeconds
    // Timed exercises keep the longer of the planned and timed durations, e.g. planned 60 with
    // timer 75 stores 75.
    val actual = if (exercise.durationSeconds > 0) maxOf(exercise.durationSeconds, timerSeconds) else exercise.durationSeconds
    // An untimed exercise, with a duration of 0 or less, keeps its stored duration; only a timed
    // one takes actual.
    val updated = exercise.copy(isCompleted = true, durationSeconds = if (exercise.durationSeconds > 0) actual else exercise.durationSeconds)
    viewModel.repository.upsertExercise(updated)

    if (exercise.weightKg > 0) {
        // Takes only the first emission, the best record as it stands now.
        val bestRecord = viewModel.repository.personalRecordQueries.observeBestRecord(exercise.name).first()
        // A record needs strictly more weight; an equal weight is not stored.
        if (bestRecord == null || exercise.weightKg > bestRecord.weightKg) {
            // The id is passed as 0, and the record carries the exercise's current reps and the
            // current time.
            viewModel.repository.personalRecordQueries.insert(
                PersonalRecordEntity(0, exercise.name, exercise.weightKg, exercise.reps, System.currentTimeMillis())
            )
        }
    }

    // The state list may still show this exercise as incomplete, so it is excluded by id; with
    // none left, the index stays.
    val nextIdx = viewModel.uiState.value.exercises.indexOfFirst { !it.isCompleted && it.id != exercise.id }
    viewModel.uiState.update {
        it.copy(
            currentExerciseIndex = if(nextIdx >= 0) nextIdx else it.currentExerciseIndex,
            exerciseTimerSeconds = 0,
            isExerciseTimerRunning = false
        )
    }
    // The rest countdown of this exercise starts; an earlier one still running is cancelled first.
    viewModel.restTimerJob?.cancel()
    viewModel.uiState.update { it.copy(restSeconds = exercise.restSeconds, restTimerDone = false) }
    // The countdown runs in viewModelScope, so unless it is cancelled sooner it ends with the view
    // model; restTimerJob keeps it so that the next completion can cancel it.
    viewModel.restTimerJob = viewModel.viewModelScope.launch { RestTimerCoroutine(viewModel).invoke() }
}
