/*
 * All screen state comes from ActiveWorkoutViewModel.uiState. The screen collects it into one
 * State and hands that State to its helpers, which read state.value while they compose, so they
 * follow each change. Many handlers, such as ClockAction, the rest skip and onSkip, write uiState
 * directly through update and cancel or start the model's timerJob, restTimerJob or
 * exerciseTimerJob. Finishing runs finishWorkout in viewModelScope: it stops the three jobs,
 * stores the workout and sets isFinished. The screen then shows the celebration overlay, whose
 * DONE button calls onFinish.
 */
package app.ui.screens2

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.theme.AccentColor
import app.theme.PrimaryColor
import app.theme.SecondaryColor
import app.ui.theme.AccentTertiary
import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import components.CelebrationEffect
import components.ShareCard
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import share.ShareCardData
import theme.ActiveAccentColor
import theme.ActiveColor
import theme.CompleteColor

// The active-workout screen (route active_workout/{id}): the elapsed clock with pause and start,
// the rest countdown, the exercises to edit and complete, and the finish with its completion view.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showWorkoutComplete(
    workoutId: Long,
    onFinish: () -> Unit,
    viewModel: ActiveWorkoutViewModel = hiltViewModel(),
) {
    // collectAsState keeps the flow's latest value; the State object itself goes to the helpers,
    // so each one reads the current value when it composes.
    val state = viewModel.uiState.collectAsState()
    val uiState by state
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current

    // Recounted on every recomposition; it feeds the header's progress bar and the haptic effect
    // below.
    val completedCount = uiState.exercises.count { it.isCompleted }

    // A plain remembered flag, so it is lost if the screen leaves composition; both
    // CelebrationEffect and the overlay read it.
    val showDialog = remember { mutableStateOf<Boolean>(false) }

    // Loads once per workoutId: a new id restarts the load, but recomposition alone does not.
    LaunchedEffect(workoutId) {
        viewModel.loadWorkout(workoutId)
    }
    // The dialog flag is set here and nothing in this function clears it, so the overlay stays
    // until onFinish leaves the screen.
    LaunchedEffect(uiState.isFinished) {
        if (uiState.isFinished) {
            showDialog.value = true
        }
    }
    // Keyed on the count, so it vibrates each time the count changes while above zero, including
    // the first composition when a loaded workout already has completed exercises.
    LaunchedEffect(completedCount) {
        if (completedCount > 0) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    // Keyed on the message value: the same text twice in a row shows only one toast.
    LaunchedEffect(uiState.syncError) {
        // The Context comes from composition; a null syncError shows nothing.
        uiState.syncError?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
    // Once the workout is finished a short pattern plays, 0 wait then 100 on, 50 off, 100 on, 50 off,
    // 200 on.
    LaunchedEffect(uiState.isFinished) {
        if (uiState.isFinished) {
            val timings = longArrayOf(0, 100, 50, 100, 50, 200)
            // VibratorManager exists only from API 31, so older releases look up the vibrator
            // service by name. A missing service skips the vibration.
            val vibrator = if (Build.VERSION.SDK_INT >= 31) {
                context.getSystemService(VibratorManager::class.java)?.defaultVibrator
            } else {
                context.getSystemService("vibrator") as? Vibrator
            }
            // Repeat index -1 plays the waveform once instead of looping.
            vibrator?.vibrate(VibrationEffect.createWaveform(timings, -1))
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Title, actions and content are built by helpers that take the State itself rather than a
        // snapshot of it.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { activeWorkoutHeader(state, completedCount) },
                    actions = activeWorkoutTopBarActions(state, haptic, viewModel),
                )
            },
            content = activeWorkoutContent(uiState.currentExerciseIndex, state, viewModel),
        )

        // CelebrationEffect is always composed and is handed the flag, instead of being added only
        // while the overlay shows.
        CelebrationEffect(showDialog.value)

        // Declared last in the Box, so the dim overlay draws over both the Scaffold, top bar
        // included, and CelebrationEffect.
        if (showDialog.value) {
            // Black at 0.85 alpha dims the screen behind while still letting it show faintly.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.85f)),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier.padding(32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Celebration icon
                    Text("🎉", fontSize = 64.sp)
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        "WORKOUT COMPLETE!",
                        color = CompleteColor,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 2.sp,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(uiState.workoutName, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium)

                    // Stats
                    Spacer(modifier = Modifier.height(24.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text("⏱", fontSize = 20.sp)
                            // Integer division floors the time: 125 seconds shows as 2m.
                            Text(
                                "${uiState.elapsedSeconds / 60}m",
                                color = Color.White,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text("🔥", fontSize = 20.sp)
                            // Calories are a flat 7 per whole minute: 125 seconds floors to 2
                            // minutes and shows 14.
                            Text(
                                "${(uiState.elapsedSeconds / 60) * 7}",
                                color = Color.White,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text("💪", fontSize = 20.sp)
                            // Counts every exercise in the list, not only the completed ones.
                            Text(
                                "${uiState.exercises.size}",
                                color = Color.White,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(28.dp))

                    // The share card repeats the same figures: minutes, minutes × 7 as calories,
                    // and the exercise count; 0 and "Warrior" are passed as fixed values.
                    ShareCard(
                        ShareCardData(
                            uiState.workoutName,
                            uiState.elapsedSeconds / 60,
                            uiState.elapsedSeconds / 60 * 7,
                            uiState.exercises.size,
                            0,
                            "Warrior",
                        ),
                        modifier = Modifier.fillMaxWidth(0.8f),
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // onFinish is the only way out of the overlay; the nav graph passes
                    // popBackStack for it.
                    Button(onClick = onFinish) {
                        Text("DONE", modifier = Modifier.padding(vertical = 4.dp))
                    }
                }
            }
        }
    }
}

/**
 * Renders one exercise as a card that tints by state and expands on tap. When expanded and not
 * completed, it shows the editable fields, DONE, SKIP and the optional stopwatch row.
 */
@Composable
fun exerciseCard(
    name: String,
    sets: Int,
    reps: Int,
    weight: Float,
    restSeconds: Int,
    isExpanded: Boolean,
    completedSets: Int,
    isResting: Boolean,
    isCompleted: Boolean,
    isActive: Boolean,
    onToggleExpanded: () -> Unit,
    onSetsChange: (Int) -> Unit,
    onRepsChange: (Int) -> Unit,
    onWeightChange: (Float) -> Unit,
    onComplete: () -> Unit,
    onSkip: () -> Unit,
    stopwatch: (@Composable RowScope.() -> Unit)? = null,
) {
    // Completed wins over active when both flags are true.
    val containerColor =
        if (isCompleted) {
            CompleteColor.copy(alpha = 0.08f)
        } else if (isActive) {
            ActiveColor.copy(alpha = 0.08f)
        } else {
            // Otherwise the card uses the theme surface, so cards that are neither done nor active
            // follow the light and dark schemes.
            MaterialTheme.colorScheme.surface
        }
    // The active exercise gets a gradient outline
    val border =
        if (isActive) {
            // Starts from the default outlined border and swaps only its brush, keeping the
            // default width.
            CardDefaults.outlinedCardBorder().copy(
                brush = Brush.linearGradient(listOf(ActiveColor, ActiveAccentColor)),
            )
        } else {
            null
        }
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        border = border,
    ) {
        // clickable comes before padding, so the padded area around the text also toggles the
        // card.
        Column(
            modifier =
                Modifier
                    .clickable(onClick = onToggleExpanded)
                    .padding(16.dp),
        ) {
            Text(name, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // The caller passes either 0 or sets as completedSets, so this reads, for example, 0 /
            // 3 x 10 or 3 / 3 x 10.
            Text("$completedSets / $sets x $reps", fontSize = 14.sp)
            // A completed exercise shows no DONE or SKIP buttons, even when expanded.
            if (isExpanded && !isCompleted) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Text that does not parse, such as an empty field or "3a", stays in the field
                    // but is not sent on; only valid numbers reach the callbacks.
                    numberField({ Text("Sets") }, sets.toString(), Modifier.weight(1f)) { it.toIntOrNull()?.let(onSetsChange) }
                    numberField({ Text("Reps") }, reps.toString(), Modifier.weight(1f)) { it.toIntOrNull()?.let(onRepsChange) }
                    // Weight gets 1.4 shares of the row's width against 1 each for sets and reps.
                    numberField({ Text("Weight (kg)") }, weight.toString(), Modifier.weight(1.4f)) { it.toFloatOrNull()?.let(onWeightChange) }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // DONE and SKIP go straight to the caller's callbacks; the card itself changes
                    // no state.
                    Button(onClick = onComplete) { Text("DONE") }
                    Button(onClick = onSkip) { Text("SKIP") }
                    // The stopwatch is a RowScope extension, so it is invoked with this row as its
                    // receiver.
                    stopwatch?.invoke(this)
                }
            }
        }
    }
}


// A number field of an exercise card; the text follows the stored value until it is edited.
@Composable
private fun numberField(label: @Composable () -> Unit, value: String, modifier: Modifier, onChange: (String) -> Unit) {
    // Keyed on value, so a new stored value replaces the text. Between changes the field keeps
    // what was typed, including an empty or partial entry that onChange did not pass on.
    var text by remember(value) { mutableStateOf(value) }
    OutlinedTextField(
        value = text,
        onValueChange = { text = it; onChange(it) },
        modifier = modifier,
        label = label,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
}

/** Scaffold content of the active workout screen: timer card, rest timer and exercise list. */
fun activeWorkoutContent(
    currentIndex: Int,
    state: State<ActiveWorkoutState>,
    model: ActiveWorkoutViewModel
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(modifier = Modifier.padding(padding)) {
        // The card's container is transparent, so the gradient Box below provides the visible
        // background.
        Card(
            modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent)
        ) {
            // The background is set on the Box outside the Column's padding, so the gradient fills
            // the card edge to edge.
            Box(
                modifier = Modifier.background(
                    Brush.linearGradient(listOf(PrimaryColor, SecondaryColor.copy(alpha = 0.6f)))
                )
            ) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "⏱ ELAPSED",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 2.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The elapsed text is centred on top of the 130 dp progress ring.
                    Box(contentAlignment = Alignment.Center) {
                        // An empty exercise list divides by 1 instead of 0, so the ring shows 0
                        // progress rather than NaN. With index 2 of 5 exercises the ring shows
                        // 0.4.
                        val size = state.value.exercises.size
                        // Share of the exercise list reached so far
                        val progressFraction = currentIndex.toFloat() / (if (size < 1) 1 else size)
                        // Progress counts the exercises before the current one, so index alone
                        // never fills the ring: index 4 of 5 shows 0.8.
                        CircularProgressIndicator(
                            progress = progressFraction,
                            modifier = Modifier.size(130.dp),
                            color = AccentColor,
                            strokeWidth = 8.dp,
                            trackColor = Color.White.copy(alpha = 0.1f)
                        )
                        val elapsed = state.value.elapsedSeconds
                        // Minutes are not wrapped into hours: 125 seconds shows "02:05" and 3725
                        // shows "62:05".
                        val str = "%02d:%02d".format(elapsed / 60, elapsed % 60)
                        Text(
                            text = str,
                            color = Color.White,
                            fontSize = 36.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 2.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // While the clock runs, an outlined pause button with action kind 0 is
                        // shown; otherwise a filled accent start button with kind 1. Exactly one
                        // button is ever present.
                        if (state.value.isTimerRunning) {
                            OutlinedButton(
                                onClick = ClockAction(0, model),
                                shape = RoundedCornerShape(14.dp),
                                content = ClockButtonContents.pausedButtonContent
                            )
                        } else {
                            // The start button takes AccentColor as its container, and its content
                            // paints itself white.
                            Button(
                                onClick = ClockAction(1, model),
                                shape = RoundedCornerShape(14.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
                                content = ClockButtonContents.runningButtonContent
                            )
                        }
                    }
                }
            }
        }
        // The rest panel is only visible while rest seconds remain above zero. At zero or below it
        // animates out.
        AnimatedVisibility(visible = state.value.restSeconds > 0) {
            // The panel gets the model as well, because its skip cancels restTimerJob before
            // zeroing the seconds.
            RestTimerPanel(model, state)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // 100 dp of bottom padding leaves empty space after the last card when the list is
        // scrolled to its end.
        LazyColumn(
            contentPadding = PaddingValues(bottom = 100.dp),
            content = { activeWorkoutItems(state, model) }
        )
    }
}


/**
 * The list is read once when the items are declared. Keys come from exercise ids, so ids must be
 * unique, or LazyColumn throws on the duplicate key.
 */
fun LazyListScope.activeWorkoutItems(workoutState: State<ActiveWorkoutState>, viewModel: ActiveWorkoutViewModel) {
    val exercises = workoutState.value.exercises
    // Each exercise's id is its item key, so a saved change keeps the item in place.
    items(exercises.size, key = { index -> exercises[index].id }) { index ->
        renderActiveExerciseItem(exercises, workoutState, viewModel, index)
    }
}


// One exercise of the list: editing saves sets, reps or weight; DONE completes it (with the personal
// record check); SKIP moves on to the next one.
@Composable
private fun renderActiveExerciseItem(
    exercises: List<ExerciseEntity>,
    workoutState: State<ActiveWorkoutState>,
    viewModel: ActiveWorkoutViewModel,
    index: Int,
) {
    // The index is valid because items runs from 0 up to exercises.size over this same captured
    // list.
    val exercise = exercises[index]
    // Compared by list position, not by id, so the highlighted card is whichever one sits at
    // currentExerciseIndex.
    val isActive = index == workoutState.value.currentExerciseIndex
    // Remembered per item, and items are keyed by id, so the tap flag stays with its exercise when
    // the list changes.
    var expanded by remember { mutableStateOf(false) }
    // The active card is expanded whatever the tap flag says. ExerciseActionHandler with 2, 1 and
    // 0 gets this index's sets, reps and weight edits. onComplete runs in viewModelScope, so it
    // carries on if the item leaves the screen. onSkip clamps the index to the last exercise: with
    // 5 exercises, skipping at index 4 stays at 4. The stopwatch shows only for the active
    // exercise with a positive durationSeconds.
    exerciseCard(
        name = exercise.name,
        sets = exercise.sets,
        reps = exercise.reps,
        weight = exercise.weightKg,
        restSeconds = exercise.restSeconds,
        isExpanded = expanded || isActive,
        completedSets = if (exercise.isCompleted) exercise.sets else 0,
        isResting = isActive && workoutState.value.restSeconds > 0,
        isCompleted = exercise.isCompleted,
        isActive = isActive,
        onToggleExpanded = { expanded = !expanded },
        onSetsChange = ExerciseActionHandler(viewModel, index, 2)::invoke,
        onRepsChange = ExerciseActionHandler(viewModel, index, 1)::invoke,
        onWeightChange = ExerciseActionHandler(viewModel, index, 0)::invoke,
        onComplete = { viewModel.viewModelScope.launch { completeExercise(exercise, viewModel) } },
        onSkip = { viewModel.uiState.update { it.copy(currentExerciseIndex = minOf(index + 1, it.exercises.size - 1)) } },
        stopwatch = if (isActive && exercise.durationSeconds > 0) { { exerciseStopwatch(workoutState, viewModel) } } else null,
    )
}

// The stopwatch of the current exercise when it is timed: its seconds, Go! to start and Pause to stop.
@Composable
private fun RowScope.exerciseStopwatch(state: State<ActiveWorkoutState>, viewModel: ActiveWorkoutViewModel) {
    // Shown as m:ss with unpadded minutes: 65 seconds reads 1:05 and 600 reads 10:00.
    val seconds = state.value.exerciseTimerSeconds
    Text("%d:%02d".format(seconds / 60, seconds % 60), Modifier.align(Alignment.CenterVertically), fontWeight = FontWeight.Bold)
    val padding = PaddingValues(horizontal = 12.dp)
    // Pause while the stopwatch runs and Go! while it is stopped; Pause reuses the same content as
    // the elapsed clock's button.
    if (state.value.isExerciseTimerRunning) {
        // The toggle is built and invoked in one step inside onClick, so nothing is created until
        // the tap.
        OutlinedButton(onClick = { ExerciseStopwatchToggle(viewModel, 1)() }, contentPadding = padding, content = ClockButtonContents.pausedButtonContent)
    } else {
        Button(onClick = { ExerciseStopwatchToggle(viewModel, 0)() }, contentPadding = padding, content = ClockButtonContents.exerciseGoContent)
    }
}

/** The exercises the workout's flow emits, in order, into the screen state. */
class ActiveWorkoutFlowHandler(private val viewModel: ActiveWorkoutViewModel) {
    /**
     * Only the List type is checked at run time, because element types are erased. Each emission
     * replaces the whole exercise list and keeps every other field.
     */
    fun handle(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val exercises = value as List<ExerciseEntity>
        // MutableStateFlow.update retries its copy if another writer, such as a timer, changed the
        // state in between.
        viewModel.uiState.update { it.copy(exercises = exercises) }
    }
}

/** The clock button: kind 0 pauses the elapsed clock, any other kind starts it. */
class ClockAction(private val kind: Int, private val viewModel: ActiveWorkoutViewModel) : () -> Unit {
    override fun invoke() {
        // Cancelling first keeps at most one clock job: starting twice replaces the old job
        // instead of adding a second one.
        viewModel.timerJob?.cancel()
        // kind != 0 doubles as the running flag, so the next recomposition swaps between the Pause
        // and Start buttons.
        viewModel.uiState.update { it.copy(isTimerRunning = kind != 0) }
        // The new job is stored on the model, so the next pause, the next start and finishWorkout
        // can cancel it.
        if (kind != 0) viewModel.timerJob = viewModel.viewModelScope.launch { viewModel.runActiveWorkoutTimer() }
    }
}

// The rest between exercises: the seconds left, and a skip that ends the rest at once.
@Composable
private fun RestTimerPanel(viewModel: ActiveWorkoutViewModel, state: State<ActiveWorkoutState>) {
    val rest = state.value.restSeconds
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = SecondaryColor.copy(alpha = 0.12f)),
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Unpadded minutes and padded seconds: 90 seconds reads Rest 1:30.
            Text("Rest %d:%02d".format(rest / 60, rest % 60), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.weight(1f))
            // Cancels the countdown job first, then sets restSeconds to 0 and restTimerDone in one
            // update. At 0 the AnimatedVisibility hides this panel.
            TextButton(onClick = {
                viewModel.restTimerJob?.cancel()
                viewModel.uiState.update { it.copy(restSeconds = 0, restTimerDone = true) }
            }) {
                Text(
                    text = "Skip \u2192",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}

// The contents of the clock's pause and start buttons (the pause serves the exercise stopwatch too), and
// the stopwatch's Go!.
private object ClockButtonContents {
    /**
     * Held as object fields, so every button reuses the same lambdas instead of getting new ones
     * on each recomposition.
     */
    val exerciseGoContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(
            modifier = Modifier.width(4.dp),
        )
        Text(
            text = "Go!",
            fontWeight = FontWeight.SemiBold,
        )
    }
    /**
     * No tint or colour is set, so the icon and text take the hosting button's content colour.
     */
    val pausedButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Pause,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(
            modifier = Modifier.width(4.dp),
        )
        Text(
            text = "Pause",
        )
    }
    val runningButtonContent: @Composable RowScope.() -> Unit = {
        // Icon and label are both tinted white, so they match each other rather than the
        // button's content color.
        Icon(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.White,
        )
        Spacer(
            modifier = Modifier.width(4.dp),
        )
        Text(
            text = "Start",
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

// The top bar's title: the workout's name, and how many of its exercises are done.
@Composable
private fun activeWorkoutHeader(state: State<ActiveWorkoutState>, completed: Int) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(state.value.workoutName, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(6.dp))
            Text("\uD83D\uDCAA", fontSize = 16.sp)
        }
        // The bar counts completed exercises against all of them, so 3 of 4 fills 0.75, in a 120
        // dp slot under the name.
        FractionProgress(completed, state.value.exercises.size, Modifier.width(120.dp))
    }
}

// A "3/4" bar. A non-positive total shows an empty bar instead of dividing by zero; a bar that is
// full takes the done colour.
@Composable
private fun FractionProgress(current: Int, total: Int, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Float division: 3 of 4 gives 0.75, where integer division would give 0.
        val fraction = if (total > 0) current.toFloat() / total else 0f
        // The done colour only needs current == total, so an empty list's 0/0 also takes it, over
        // an empty bar.
        LinearProgressIndicator(
            progress = { fraction },
            modifier = Modifier.weight(1f).height(6.dp).clip(RoundedCornerShape(3.dp)),
            color = if (current == total) CompleteColor else AccentColor,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
        )
        Spacer(Modifier.width(8.dp))
        Text("$current/$total", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Top app bar actions of the active workout screen.
 */
fun activeWorkoutTopBarActions(
    state: State<ActiveWorkoutState>,
    controller: HapticFeedback,
    viewModel: ActiveWorkoutViewModel
): @Composable RowScope.() -> Unit = {
    // Warning marker while the workout state carries an error
    if (state.value.syncError != null) {
        // Shown only while state.value.syncError is non-null. The spacer keeps it 4 dp from the
        // button.
        Text("\u26a0\ufe0f", fontSize = 16.sp)
        Spacer(Modifier.width(4.dp))
    }
    Button(
        onClick = { onActiveWorkoutAction(controller, viewModel) },
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AccentTertiary),
        contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 4.dp)
    ) {
        ActiveWorkoutActionLabel()
    }
}

// The finish button's label.
@Composable
private fun ActiveWorkoutActionLabel() {
    Text(
        text = "Finish \u2705",
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
    )
}

// The finish action: a haptic tick, then the workout is stored completed.
fun onActiveWorkoutAction(haptic: HapticFeedback, viewModel: ActiveWorkoutViewModel) {
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    // Launched in viewModelScope, so the save and sync outlive the composition; the haptic fires
    // before either of them starts.
    viewModel.viewModelScope.launch { finishWorkout(viewModel) }
}

/**
 * Stops the clocks and stores the workout completed and not yet synced, with its minutes and the
 * calories the completion view counts (7 a minute); then the sync runs, and its failure stays in
 * syncError.
 */
suspend fun finishWorkout(viewModel: ActiveWorkoutViewModel) {
    // The clocks stop before elapsedSeconds is read for the stored minutes.
    listOf(viewModel.timerJob, viewModel.restTimerJob, viewModel.exerciseTimerJob).forEach { it?.cancel() }
    // An unknown workout returns here, with no save and no isFinished, so the overlay never
    // appears and the clocks stay stopped.
    val workout = viewModel.repository.getWorkoutById(viewModel.workoutId) ?: return
    // Floors to whole minutes: 125 seconds stores 2 minutes and 14 calories, the same figures the
    // overlay shows.
    val minutes = viewModel.uiState.value.elapsedSeconds / 60
    // Copies id, name, type, notes and timestamp from the stored row, so only minutes, calories
    // and the two trailing flags change.
    viewModel.repository.workoutQueries.update(
        WorkoutEntity(workout.id, workout.name, workout.type, minutes, minutes * 7, workout.notes, workout.timestamp, true, false)
    )
    // isFinished is set before syncWorkouts runs, so the overlay appears without waiting for the
    // sync.
    viewModel.uiState.update { it.copy(isTimerRunning = false, isFinished = true) }
    try {
        viewModel.syncManager.syncWorkouts()
        // A successful sync clears any earlier error, which also removes the top bar's warning
        // marker.
        viewModel.uiState.update { it.copy(syncedToApi = true, syncError = null) }
    } catch (e: Exception) {
        // A null message falls back to "Sync failed". The LaunchedEffect on syncError then shows
        // it as a toast, and the top bar shows the warning marker.
        viewModel.uiState.update { it.copy(syncError = e.message ?: "Sync failed") }
    }
}
