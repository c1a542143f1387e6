/*
 * The workout row must be inserted first because its returned id links every exercise row, and the
 * state update comes last, so observers see createdWorkoutId only after both inserts have
 * returned.
 */
package app.ui.screens2

import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Inserts the workout, then bulk-inserts one ExerciseEntity per selected template,
// and finally stores the new workout id in the state.
class WorkoutSaver(private val viewModel: NewWorkoutViewModel, private val draft: NewWorkoutState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val db = viewModel.repository

        // The value returned by insert becomes workoutId, the second argument of every
        // ExerciseEntity built below.
        val workoutId = db.workoutQueries.insert(
            WorkoutEntity(
                0L,
                draft.name,
                draft.selectedType.name,
                0,
                0,
                "",
                System.currentTimeMillis(),
                false,
                false
            )
        )

        // mapIndexed keeps the selection order: the first selected template gets index 0 and the
        // third gets 2. An empty selection gives an empty list, which is still passed to
        // insertAll.
        val exercises = draft.selectedExercises.mapIndexed { index, template ->
            ExerciseEntity(
                0L,
                workoutId,
                template.name,
                template.muscleGroup.name,
                template.defaultSets,
                template.defaultReps,
                0.0f,
                if (template.isTimeBased) 60 else 0,   // 60 only for time-based templates
                60,
                index,
                false
            )
        }

        viewModel.repository.exerciseQueries.insertAll(exercises)
        // update applies the copy to the current state value, keeping every other field as it was.
        viewModel.uiState.update { it.copy(createdWorkoutId = workoutId) }
    }
}
