package app.ui.screens2

import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

private suspend fun activeExerciseAdd(exercise: ExerciseEntity, viewModel: ActiveWorkoutViewModel) {
    val timerSeconds = viewModel.state.value.exerciseTimerSeconds
    // Timed exercises keep the longer of the planned and timed durations, e.g. planned 60 with
    // timer 75 stores 75.
    val actual = if (exercise.durationSeconds > 0) maxOf(exercise.durationSeconds, timerSeconds) else exercise.durationSeconds
    val updated = exercise.copy(isCompleted = true, durationSeconds = if (exercise.durationSeconds > 0) actual else exercise.durationSeconds)
    viewModel.workoutRepository.upsertExercise(updated)

    if (exercise.weightKg > 0) {
        // Takes only the first emission, the best record as it stands now.
        val bestRecord = viewModel.workoutRepository.personalRecordQueries.observeBestRecord(exercise.name).first()
        // A record needs strictly more weight; an equal weight is not stored.
        if (bestRecord == null || exercise.weightKg > bestRecord.weightKg) {
            viewModel.workoutRepository.personalRecordQueries.insert(
                PersonalRecordEntity(exerciseName = exercise.name, weightKg = exercise.weightKg, reps = exercise.reps, timestamp = System.currentTimeMillis())
            )
        }
    }

    // The state list may still show this exercise as incomplete, so it is excluded by id; with
    // none left, the index stays.
    val nextIdx = viewModel.state.value.exercises.indexOfFirst { !it.isCompleted && it.id != exercise.id }
    viewModel.state.update {
        it.copy(
            currentExerciseIndex = if(nextIdx >= 0) nextIdx else it.currentExerciseIndex,
            exerciseTimerSeconds = 0,
            isExerciseTimerRunning = false
        )
    }
    // The old ticker is cancelled first so two loops never both advance the counters.
    viewModel.timerJob?.cancel()
    viewModel.state.update { it.copy(restSeconds = exercise.restSeconds) }
    viewModel.timerJob = viewModel.viewModelScope.launch {
        while (true) {
            delay(1000)
            viewModel.state.update {
                it.copy(
                    elapsedSeconds = if (it.isTimerRunning) it.elapsedSeconds + 1 else it.elapsedSeconds,
                    restSeconds = if (!it.isTimerRunning && it.restSeconds > 0) it.restSeconds - 1 else it.restSeconds,
                    exerciseTimerSeconds = if (it.isExerciseTimerRunning) it.exerciseTimerSeconds + 1 else it.exerciseTimerSeconds
                )
            }
        }
    }
}
