/*
 * Draws the new-workout screen piece by piece, choosing what to emit from the section number fixed
 * at construction. invoke sends section 0 to a templates toggle, sections 1 to 4 to renderSection
 * inside a lazy list item, and any other number to a padded LazyColumn filled by newWorkoutItems.
 * Each branch reads uiState.value during composition, so a change to that state recomposes it.
 * Each user action (typing, picking a type, toggling templates, creating or saving) is reported to
 * viewModel rather than changing state here.
 */
package app.ui.screens2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.utils.SelectableChip
import app.ui.theme.AccentColor
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel
import app.workout2.WorkoutType

class NewWorkoutSectionLambda(
    private val viewModel: NewWorkoutViewModel,
    private val uiState: State<NewWorkoutState>,
    private val section: Int
) {
    @Composable
    fun renderSection(lazyItemScope: LazyItemScope) {
        // Section 4 has no case of its own and falls to else, which draws the two action buttons;
        // so would 0 or any other number if renderSection were called directly.
        when (section) {
            1 -> {
                // The field shows only uiState's name and reports each keystroke to onNameChange,
                // so its text changes only when the view model's state does.
                OutlinedTextField(
                    value = uiState.value.name,
                    onValueChange = { viewModel.onNameChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Workout Name") },
                    singleLine = true
                )
            }
            2 -> {
                androidx.compose.material3.Text(text = "Type", fontWeight = FontWeight.SemiBold)
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
                // rememberScrollState keeps the row's scroll offset across recompositions, so
                // chips wider than the screen can be scrolled sideways.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // One chip per WorkoutType entry in declaration order; a chip is marked
                    // selected when its type equals selectedType, so at most one is marked, and
                    // none if selectedType matches no entry.
                    WorkoutType.entries.forEach { type ->
                        SelectableChip(
                            type.label + " " + type.displayName,
                            uiState.value.selectedType == type,
                            { viewModel.updateType(type) }
                        )
                    }
                }
            }
            3 -> {
                androidx.compose.material3.Text(text = "Add Exercises", fontWeight = FontWeight.SemiBold)
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
                OutlinedTextField(
                    value = uiState.value.searchQuery,
                    onValueChange = { viewModel.onSearchQueryChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Search exercises") },
                    leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                    singleLine = true
                )
            }
            else -> {
                Spacer(modifier = Modifier.height(16.dp))
                Button(
                    onClick = { viewModel.createWorkout() },
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    enabled = uiState.value.name.isNotBlank() && uiState.value.selectedExercises.isNotEmpty(),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
                ) {
                    Text("Create Workout")
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Uses the same enable rule as Create Workout, so the two buttons switch on and
                // off together.
                OutlinedButton(
                    onClick = { viewModel.saveAsTemplate() },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    enabled = uiState.value.name.isNotBlank() && uiState.value.selectedExercises.isNotEmpty(),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    Text("Save as Template")
                }
            }
        }
    }

    // Section 0: top bar actions; 1-4: list items; otherwise the screen body.
    @Composable
    fun invoke(scope: Any?) {
        when (section) {
            0 -> {
                // The toggle is left out entirely while there are no templates; when shown, its
                // icon is Close while templates are open and List otherwise.
                if (uiState.value.templates.isNotEmpty()) {
                    IconButton(onClick = { viewModel.toggleTemplates() }) {
                        Icon(
                            imageVector = if (uiState.value.showTemplates) Icons.Default.Close else Icons.Default.List,
                            contentDescription = "Templates"
                        )
                    }
                }
            }
            // The cast requires scope to be a LazyItemScope for these sections; any other type
            // throws ClassCastException.
            1, 2, 3, 4 -> renderSection(scope as LazyItemScope)
            else -> {
                // Here scope must be a PaddingValues, applied as outer padding on top of the
                // list's own 16dp content padding; any other type throws ClassCastException.
                val padding = scope as PaddingValues
                LazyColumn(
                    modifier = Modifier.padding(padding),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    newWorkoutItems(uiState, viewModel)
                }
            }
        }
    }
}
