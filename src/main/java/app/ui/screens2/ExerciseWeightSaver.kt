/*
 * Invoking it upserts the held entity with weightKg set to weight, through the view model's
 * repository. As a suspend operator, it is called as saver() inside a coroutine.
 */
package app.ui.screens2

import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel

class ExerciseWeightSaver(private val viewModel: ActiveWorkoutViewModel, private val entity: ExerciseEntity, private val weight: Float) {
    /**
     * Saves a copy with the new weight and leaves entity unchanged.
     */
    suspend operator fun invoke() { viewModel.repository.upsertExercise(entity.copy(weightKg = weight)) }
}
