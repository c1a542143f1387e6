/*
 * Draws one workout's detail from WorkoutDetailViewModel's state. The screen collects uiState and
 * asks the view model to load the id once per workoutId. It builds a lazy list from the state: the
 * header card when a workout is present, an Exercises row with a status word, one ExerciseRow per
 * exercise, and the resume button only for an unfinished workout.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.galmelio.fitness.ui.screens.WorkoutDetailViewModel

/**
 * The workout-detail screen (route workout_detail/{id}): the header card, the exercises, and for a
 * workout not finished yet the button that resumes it through [onResume].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkoutDetailScreen(
    workoutId: Long,
    onBack: () -> Unit,
    onResume: (Long) -> Unit,
    viewModel: WorkoutDetailViewModel = hiltViewModel(),
) {
    // collectAsState makes every read of state.value below subscribe to the state, so the list
    // redraws once the load fills in the workout or the exercises.
    val state = viewModel.uiState.collectAsState()
    // Keyed on workoutId, the effect runs on first composition and again only when the id changes,
    // cancelling a load still in progress.
    LaunchedEffect(workoutId) { viewModel.load(workoutId) }
    // workout is read once per composition and shared by the header, status and resume checks, so
    // all three agree.
    val workout = state.value.workout
    Scaffold(
        topBar = {
            TopAppBar(
                // A null workout falls back to the title "Workout".
                title = { Text(state.value.workout?.name ?: "Workout", fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (workout != null) {
                // Index 1 picks WorkoutHeaderCard's card form, which wraps the index 0 content.
                item { WorkoutHeaderCard(workout, state, 1).Content() }
            }
            item {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text("Exercises", fontSize = 18.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.weight(1f))
                    // A workout that is still null shows "In progress", the same as an unfinished
                    // one.
                    Text(
                        if (workout?.isCompleted == true) "Completed" else "In progress",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp,
                    )
                }
            }
            // exercises is taken from the state once, so the item count and the index lookups read
            // the same list.
            val exercises = state.value.exercises
            // The row number is one-based, so index 0 shows 1.
            items(exercises.size) { index -> ExerciseRow(index + 1, exercises[index]) }
            // The button needs a loaded, unfinished workout, and onResume receives that entity's
            // id rather than the route's workoutId.
            if (workout != null && !workout.isCompleted) {
                item {
                    Button(onClick = { onResume(workout.id) }, modifier = Modifier.fillMaxWidth()) {
                        Icon(Icons.Filled.PlayArrow, contentDescription = null)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("Resume Workout", fontWeight = FontWeight.Medium)
                    }
                }
            }
        }
    }
}
