/*
 * save() suspends and upserts the captured exercise with the new sets count through the view
 * model's repository, so it must run in a coroutine.
 */
package app.ui.screens2

import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel

class ExerciseSetsSaver(
    private val viewModel: ActiveWorkoutViewModel,
    private val exercise: ExerciseEntity,
    private val sets: Int
) {
    suspend fun save() {
        // Only sets differ from the given exercise; all other fields are copied unchanged.
        viewModel.repository.upsertExercise(exercise.copy(sets = sets))
    }
}
