/*
 * Adds named-argument copy functions to four classes that are built positionally, so Kotlin
 * callers can change a few fields and keep the rest. Each copy reads every current field as a
 * default and calls the full constructor in its declared order. A field added to one of these
 * classes needs adding here too, in the same position.
 */
package app.ui.screens2

import app.workout2.ExerciseTemplate
import app.workout2.WorkoutType
import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity

// The named copy(...) that the Kotlin callers use on these Java classes: every field that is not
// named keeps its value.

fun NewWorkoutState.copy(
    name: String = this.name,
    selectedType: WorkoutType = this.selectedType,
    searchQuery: String = this.searchQuery,
    selectedExercises: List<ExerciseTemplate> = this.selectedExercises,
    filteredExercises: List<ExerciseTemplate> = this.filteredExercises,
    createdWorkoutId: Long? = this.createdWorkoutId,
    templates: List<WorkoutTemplateEntity> = this.templates,
    showTemplates: Boolean = this.showTemplates,
) = NewWorkoutState(name, selectedType, searchQuery, selectedExercises, filteredExercises, createdWorkoutId, templates, showTemplates)

/**
 * RestTimerCoroutine uses this copy to lower restSeconds and set restTimerDone without touching
 * the workout's other fields.
 */
fun ActiveWorkoutState.copy(
    workoutName: String = this.workoutName,
    workoutType: String = this.workoutType,
    exercises: List<ExerciseEntity> = this.exercises,
    currentExerciseIndex: Int = this.currentExerciseIndex,
    elapsedSeconds: Int = this.elapsedSeconds,
    restSeconds: Int = this.restSeconds,
    isTimerRunning: Boolean = this.isTimerRunning,
    exerciseTimerSeconds: Int = this.exerciseTimerSeconds,
    isExerciseTimerRunning: Boolean = this.isExerciseTimerRunning,
    isFinished: Boolean = this.isFinished,
    syncedToApi: Boolean = this.syncedToApi,
    syncError: String? = this.syncError,
    restTimerDone: Boolean = this.restTimerDone,
) = ActiveWorkoutState(
    workoutName, workoutType, exercises, currentExerciseIndex, elapsedSeconds, restSeconds, isTimerRunning,
    exerciseTimerSeconds, isExerciseTimerRunning, isFinished, syncedToApi, syncError, restTimerDone,
)

/**
 * loadWorkout uses this copy to replace only the workout, so the exercises, display name and
 * streak stay as they were.
 */
fun WorkoutDetailState.copy(
    workout: WorkoutEntity? = this.workout,
    exercises: List<ExerciseEntity> = this.exercises,
    displayName: String = this.displayName,
    streakDays: Int = this.streakDays,
) = WorkoutDetailState(workout, exercises, displayName, streakDays)

/**
 * Only the five progress fields can change. id, workoutId, name, muscleGroup, restSeconds and
 * orderIndex always come from the original, so the copy keeps the same id.
 */
fun ExerciseEntity.copy(
    sets: Int = this.sets,
    reps: Int = this.reps,
    weightKg: Float = this.weightKg,
    durationSeconds: Int = this.durationSeconds,
    isCompleted: Boolean = this.isCompleted,
) = ExerciseEntity(id, workoutId, name, muscleGroup, sets, reps, weightKg, durationSeconds, restSeconds, orderIndex, isCompleted)
