/*
 * update() upserts a copy of the exercise captured at construction, with the new reps. Any field
 * changed since then is written back with its older value.
 */
package app.ui.screens2

import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel

class ExerciseRepsSaver(
    private val viewModel: ActiveWorkoutViewModel,
    private val exercise: ExerciseEntity,
    private val reps: Int
) {
    suspend fun update() {
        // Only reps differ from the given exercise; all other fields are copied unchanged.
        viewModel.repository.upsertExercise(exercise.copy(reps = reps))
    }
}
