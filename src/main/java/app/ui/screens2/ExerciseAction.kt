/*
 * A click action that edits the new workout's selected exercise list in uiState. Kind 0 appends
 * the template, and any other kind removes one occurrence of it. Both go through uiState.update,
 * so the change applies to the latest list.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.NewWorkoutViewModel
import app.workout2.ExerciseTemplate
import kotlinx.coroutines.flow.update

class ExerciseAction(
    private val model:    NewWorkoutViewModel,
    private val template: ExerciseTemplate,
    private val kind:     Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Appending allows the same template more than once.
            0 -> model.uiState.update { c -> c.copy(selectedExercises = c.selectedExercises + template) }
            // Removes only the first matching entry.
            else -> model.uiState.update { c ->
                val list = ArrayList<ExerciseTemplate>(c.selectedExercises.size)
                // The flag keeps later duplicates, e.g. removing A from [A, B, A] leaves [B, A].
                var removed = false
                // The match uses ExerciseTemplate's equals, and a template that is not in the list
                // leaves it unchanged.
                c.selectedExercises.forEach { ex -> if (!removed && ex == template) { removed = true } else list.add(ex) }
                c.copy(selectedExercises = list)
            }
        }
    }
}
