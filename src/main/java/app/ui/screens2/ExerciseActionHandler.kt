/*
 * Turns a numeric input into a save of one field of one exercise in the active workout, as a
 * function object that can be called with any Number. Kind 0 passes value.toFloat() on. Other
 * kinds truncate with toInt, so 12.7 becomes 12, and go through onExerciseAction. Each save is
 * launched in viewModelScope, so the call returns before the save runs.
 */
package app.ui.screens2

import androidx.lifecycle.viewModelScope
import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import kotlinx.coroutines.launch

/**
 * Kind 0 saves the value as the weight (a Float). Kind 1 saves it as the reps. Any other kind saves
 * it as the sets.
 */
class ExerciseActionHandler(private val viewModel: ActiveWorkoutViewModel,
                            private val exerciseIndex: Int,
                            private val kind: Int) : (Number) -> Unit {
    override operator fun invoke(value: Number) {
        when (kind) {
            0 -> {
                // An index outside the list makes getOrNull return null, and the call ends with
                // nothing launched.
                val ex = viewModel.uiState.value.exercises.getOrNull(exerciseIndex) ?: return
                viewModel.viewModelScope.launch { ExerciseWeightSaver(viewModel, ex, value.toFloat())() }
            }
            else -> onExerciseAction(value.toInt())
        }
    }
    fun onExerciseAction(reps: Int) {
        when (kind) {
            1 -> {
                val ex = viewModel.uiState.value.exercises.getOrNull(exerciseIndex) ?: return
                viewModel.viewModelScope.launch { ExerciseRepsSaver(viewModel, ex, reps).update() }
            }
            else -> {
                val ex = viewModel.uiState.value.exercises.getOrNull(exerciseIndex) ?: return
                viewModel.viewModelScope.launch { ExerciseSetsSaver(viewModel, ex, reps).save() }
            }
        }
    }
}
