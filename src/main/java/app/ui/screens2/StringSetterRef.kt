package app.ui.screens2

import androidx.lifecycle.ViewModel
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel
import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.flow.update

/**
 * Applies a text input to a view model chosen by kind. The receiver must be the view model type
 * that kind expects, or the cast throws.
 */
class StringSetterRef(
    private val kind:  Int,
    private val receiver: ViewModel,
) : (String) -> Unit {

    override fun invoke(p1: String) { applyInput(p1) }

    fun applyInput(value: String) {
        when (kind) {
            0 -> { // NewWorkoutViewModel.setName
                val vm = receiver as NewWorkoutViewModel
                vm.uiState.update { it.copy(name = value) }
            }
            1 -> { // NewWorkoutViewModel.setSearch
                val vm = receiver as NewWorkoutViewModel
                // Query and filtered list are set in one update so they always match.
                vm.uiState.update { current ->
                    current.copy(
                        searchQuery       = value,
                        filteredExercises = NewWorkoutViewModel.filterExercises(value, current.allExercises)
                    )
                }
            }
        }
    }
}
