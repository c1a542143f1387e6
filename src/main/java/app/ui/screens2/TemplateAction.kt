/*
 * Acts on one saved workout template from the new-workout screen, as a plain () -> Unit that can
 * be passed wherever a no-argument callback is expected. Mode 0 rebuilds the form from the
 * template: it resolves the type, parses the stored exercise JSON through the view model's
 * adapter, maps the names onto the ExerciseTemplates catalogue and writes the result into uiState
 * with compare-and-set. Any other mode hands the template to WorkoutTemplateDeleter on the view
 * model's scope.
 */
package app.ui.screens2

import androidx.lifecycle.viewModelScope
import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel
import app.workout2.WorkoutType
import app.workout2.ExerciseTemplates
import app.workout2.ExerciseTemplate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TemplateAction(
    private val viewModel: NewWorkoutViewModel,
    private val template: WorkoutTemplateEntity,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {
        // Mode 0 loads the template into the form; any other mode deletes the template.
        when (mode) {
            0 -> {
                // A type name that isn't a WorkoutType constant falls back to STRENGTH instead of
                // failing.
                val type = try {
                    // valueOf is case-sensitive, so for example "Strength" does not match any
                    // constant and becomes STRENGTH.
                    WorkoutType.valueOf(template.type)
                } catch (e: Exception) {
                    WorkoutType.STRENGTH
                }

                // Exercise JSON that fails to parse leaves the template with no exercises.
                val templateExercises = try {
                    val json: Array<TemplateExercise> = viewModel.exerciseJsonAdapter.fromJson(template.exercisesJson)
                    json.toList()
                } catch (e: Exception) {
                    emptyList()
                }

                val matchedTemplates = mutableListOf<ExerciseTemplate>()
                for (en in templateExercises) {
                    // Names must match a catalogue entry exactly. Unmatched names are dropped, and
                    // repeated names add the entry again.
                    val match = ExerciseTemplates.templates.find { it.name == en.name }
                    if (match != null) {
                        matchedTemplates.add(match)
                    }
                }

                // Type and matched exercises are worked out once before the loop, so a retry costs
                // only one more filterTemplates call.
                val stateFlow: MutableStateFlow<NewWorkoutState> = viewModel.uiState
                var current: NewWorkoutState
                // The loop retries whenever another update lands between the read and the write,
                // so concurrent changes survive.
                do {
                    current = stateFlow.value
                    // The filter is recomputed on each pass from the latest search query and the
                    // template's type.
                    val filtered = NewWorkoutViewModel.filterTemplates(current.searchQuery, type)
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(
                            name = template.name,
                            selectedType = type,
                            selectedExercises = matchedTemplates,
                            filteredExercises = filtered,
                            showTemplates = false
                        )
                    ))
            }
            else -> {
                // Deletion runs in viewModelScope, so it is cancelled along with the view model.
                viewModel.viewModelScope.launch {
                    // The launched coroutine's own scope is what the deleter receives as its
                    // argument.
                    WorkoutTemplateDeleter(viewModel, template).invoke(this)
                }
            }
        }
    }
}
