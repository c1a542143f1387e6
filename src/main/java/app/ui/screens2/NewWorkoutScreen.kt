/*
 * Builds the new-workout form in Compose, along with the view-model actions it calls.
 * NewWorkoutScreen hosts a Scaffold whose top-bar actions and body are NewWorkoutSectionLambda
 * instances chosen by an int (0 and 5). newWorkoutItems lays out the list, placing sections 1 to 4
 * among the templates, search results and chosen exercises. Taps reach the view model through
 * ExerciseAction and TemplateAction, told apart by a kind int, and the extension functions at the
 * end change uiState only through update with copy.
 */
package app.ui.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.ui.theme.AccentColor
import app.workout2.ExerciseTemplate
import app.workout2.WorkoutType
import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The new-workout screen (route new_workout?type=): [type] preselects a type chip, and [onCreated]
 * gets the id of the stored workout.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewWorkoutScreen(
    type: String?,
    onBack: () -> Unit,
    onCreated: (Long) -> Unit,
    viewModel: NewWorkoutViewModel = hiltViewModel(),
) {
    // The State object, not its value, goes to the section lambdas, so they read the latest state
    // when they recompose.
    val uiState = viewModel.uiState.collectAsState()
    // A route type selects its chip.
    LaunchedEffect(type) {
        // Keyed on type, so it runs on first composition and again only when the route argument
        // changes; a null type leaves the current selection as it is.
        type?.let { viewModel.updateType(WorkoutType.fromString(it)) }
    }
    // The stored workout's id is handed on.
    LaunchedEffect(uiState.value.createdWorkoutId) {
        // Keyed on the id, so onCreated fires once per new non-null id and not again on later
        // recompositions with the same id.
        uiState.value.createdWorkoutId?.let(onCreated)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("New Workout") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") }
                },
                actions = { NewWorkoutSectionLambda(viewModel, uiState, 0).invoke(this) },
            )
        },
    ) { padding -> NewWorkoutSectionLambda(viewModel, uiState, 5).invoke(padding) }
}

/** The new-workout list: saved templates while shown, the form sections, search results and the chosen exercises. */
fun LazyListScope.newWorkoutItems(workoutState: State<NewWorkoutState>, viewModel: NewWorkoutViewModel) {
    val newWorkoutState = workoutState.value
    if (newWorkoutState.showTemplates) {
        item { Text("Saved Templates", fontWeight = FontWeight.Medium) }
        val templates = newWorkoutState.templates
        // Lazy list keys must be unique, so two templates with the same id would make the list
        // throw; the keys let rows keep their state when templates are added or removed.
        items(templates.size, key = { index -> templates[index].id }) { index ->
            savedTemplateCard(templates[index], viewModel)
        }
    }
    // Emission order is display order: sections 1 to 3 sit above the search results and chosen
    // exercises, and section 4 sits below them.
    for (section in 1..3) {
        item { NewWorkoutSectionLambda(viewModel, workoutState, section).renderSection(this) }
    }
    // Search results sit under the search field while there is a query; a tap adds the exercise.
    if (newWorkoutState.searchQuery.isNotBlank()) {
        val results = newWorkoutState.filteredExercises
        // Results are keyed by name, so names must be unique within the filtered list.
        items(results.size, key = { index -> results[index].name }) { index ->
            Card(
                modifier = Modifier.fillMaxWidth().clickable(onClick = ExerciseAction(viewModel, results[index], 0)),
                shape = RoundedCornerShape(8),
            ) {
                Row(modifier = Modifier.padding(12.dp)) { exerciseTexts(results[index]) }
            }
        }
    }
    val exercises = newWorkoutState.selectedExercises
    // These rows have no key, so they are matched by position, and removing one shifts the rest.
    items(exercises.size) { index -> selectedExerciseRow(exercises[index], viewModel) }
    item { NewWorkoutSectionLambda(viewModel, workoutState, 4).renderSection(this) }
}

// A saved template: a tap fills the form from it, the delete button removes it.
@Composable
private fun savedTemplateCard(entity: WorkoutTemplateEntity, viewModel: NewWorkoutViewModel) {
    // Both actions wrap the same entity and differ only by kind: 0 for the card tap, 1 for the
    // delete button.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = TemplateAction(viewModel, entity, 0)),
        shape = RoundedCornerShape(8),
        colors = CardDefaults.cardColors(containerColor = AccentColor.copy(alpha = 0.1f)),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Bookmark, contentDescription = null, tint = AccentColor)
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the text column the width left after the icon, the gap and the
            // button, which pins the button to the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(entity.name, fontWeight = FontWeight.Medium)
                Text(
                    WorkoutType.fromString(entity.type).displayName,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            IconButton(
                onClick = TemplateAction(viewModel, entity, 1),
                content = NewWorkoutIcons.templateButtonIcon,
            )
        }
    }
}

@Composable
private fun selectedExerciseRow(exercise: ExerciseTemplate, viewModel: NewWorkoutViewModel) {
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        exerciseTexts(exercise)
        // Kind 1 on ExerciseAction is the remove button, whereas kind 0 adds from a search result.
        IconButton(
            onClick = ExerciseAction(viewModel, exercise, 1),
            content = NewWorkoutIcons.exerciseButtonIcon,
        )
    }
}

@Composable
private fun RowScope.exerciseTexts(exercise: ExerciseTemplate) {
    // This is a RowScope extension because weight needs the row's scope; both the search rows and
    // the chosen rows use it.
    Column(modifier = Modifier.weight(1f)) {
        Text(exercise.name, fontWeight = FontWeight.Medium)
        // Time-based exercises always read "1 min"; others read, for defaultSets 3 and defaultReps
        // 10, "3 sets × 10 reps".
        Text(
            if (exercise.isTimeBased) "1 min" else "${exercise.defaultSets} sets \u00d7 ${exercise.defaultReps} reps",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The icon lambdas are held once in an object, so every row passes the same lambda instances.
 */
private object NewWorkoutIcons {
    // The tint comes from the theme's error color, so it follows the active color scheme.
    val templateButtonIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Delete,
            contentDescription = "Delete",
            tint = MaterialTheme.colorScheme.error
        )
    }
    val exerciseButtonIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Remove,
            contentDescription = "Remove",
            tint = MaterialTheme.colorScheme.error
        )
    }
}

// The view model's actions that the sections call.

fun NewWorkoutViewModel.onNameChange(value: String) {
    // update reapplies the copy if another write lands in between, so a concurrent change is not
    // lost.
    uiState.update { it.copy(name = value) }
}

fun NewWorkoutViewModel.onSearchQueryChange(value: String) {
    // Query and filtered list are set in one update so they always match.
    uiState.update { current ->
        current.copy(
            searchQuery       = value,
            filteredExercises = NewWorkoutViewModel.filterTemplates(value, current.selectedType)
        )
    }
}

fun NewWorkoutViewModel.toggleTemplates() {
    // This flips the flag from its current value, so two calls in a row restore it.
    uiState.update { it.copy(showTemplates = !it.showTemplates) }
}

fun NewWorkoutViewModel.createWorkout() {
    // WorkoutSaver gets the state as it was at the click, so edits made while it runs do not reach
    // it.
    viewModelScope.launch(block = WorkoutSaver(this, uiState.value))
}

// A template keeps each exercise's name, muscle group, sets, reps and timing as JSON.
fun NewWorkoutViewModel.saveAsTemplate() {
    val form = uiState.value
    // The muscle group is stored by its name, and the list keeps the chosen order.
    val exercises = form.selectedExercises.map { TemplateExercise(it.name, it.muscleGroup.name, it.defaultSets, it.defaultReps, it.isTimeBased) }
    viewModelScope.launch { saveWorkoutTemplate(this@saveAsTemplate, form, exercises) }
}
