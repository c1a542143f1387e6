/*
 * Draws the nutrition tab as one LazyColumn and handles meal entry by text or voice.
 * NutritionScreen keeps the meal text, the listening flag and the audio permission in remembered
 * states. It owns a SpeechRecognizer for as long as it is composed and passes all of these to
 * NutritionListContent, which builds the items from the composables here. The microphone's
 * VoiceInputAction checks the permission, starts or stops recognition, and gives the listener the
 * same text state the field shows. The Log button sends that text to parseMeal, and isParsing
 * disables the button while a parse runs.
 */
package app.ui.screens2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.ui.cards.CardRenderer
import app.ui.theme.AppColors
import app.ui.theme.GoalReachedColor
import com.galmelio.fitness.data.remote.dto.MealHistoryEntry
import com.galmelio.fitness.ui.screens.NutritionViewModel

// The DietAI tab (route "progress"): today's goals, the week, logging a meal by text or voice, and
// the recent meals. The list's items are NutritionListContent's.
@Composable
fun NutritionScreen(viewModel: NutritionViewModel) {
    // Every new state recomposes the screen, and the State object itself is passed on so list
    // items read it lazily.
    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // remember keeps the typed text across recompositions, but not once the screen leaves
    // composition.
    val query = remember { mutableStateOf("") }
    val isListening = remember { mutableStateOf(false) }
    // The permission is checked once, when the screen is first composed; after that only the
    // launcher's result updates it.
    val hasPermission = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
    }
    // The launcher only records the answer, and listening starts on the next microphone press.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { hasPermission.value = it }
    // One recognizer is created per screen and reused for every listening session.
    val recognizer = remember { SpeechRecognizer.createSpeechRecognizer(context) }
    // remember returns the same recognizer on every recomposition, so the effect disposes of it,
    // destroying it, only when the screen leaves composition.
    DisposableEffect(recognizer) { onDispose { recognizer.destroy() } }
    // The content is an object given every state and the recognizer, rather than an inline lambda.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = NutritionListContent(state, viewModel, query, recognizer, isListening, permissionLauncher, hasPermission),
    )
}

// The list's two header rows: the title (kind 5), and the week with the streak (kind 7).
@Composable
fun NutritionScreenContent(kind: Int, state: State<NutritionState>) {
    // Any kind other than 5, not only 7, draws the week card.
    when (kind) {
        5 -> {
            // Title row with an optional streak badge.
            // The title, a gap of 8 and the sparkle; the badge follows only when there is a streak.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("DietAI", fontSize = 28.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(8.dp))
                Text("✨", fontSize = 20.sp)
                // The second gap and the badge appear only when streakDays is positive. At zero or
                // below, the row ends after the sparkle.
                if (state.value.streakDays > 0) {
                    Spacer(Modifier.width(8.dp))
                    // The badge: the streak in days, as "🔥 3d".
                    Surface(shape = RoundedCornerShape(14.dp), color = AppColors.accent.copy(alpha = 0.15f)) {
                        val text = "\ud83d\udd25 " + state.value.streakDays + "d"
                        // Text's positional arguments here are the modifier, the color and the
                        // font size, giving 10 by 4 padding in accent at 13sp.
                        Text(text, Modifier.padding(10.dp, 4.dp), AppColors.accent, 13.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
        else -> Card(shape = RoundedCornerShape(20.dp)) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("📅 This week", fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.weight(1f))
                    // The plural is used for every count except exactly 1. So 1 gives "1 day", 0 gives
                    // "0 days" and 3 gives "3 days".
                    val text = state.value.streakDays.toString() + " day" +
                        (if (state.value.streakDays != 1) "s" else "")
                    // This uses the same text style as the title badge, but without the tinted
                    // background.
                    Text(text, Modifier.padding(10.dp, 4.dp), AppColors.accent, 13.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.height(12.dp))
                // One dot a day, oldest first: filled for a day with a meal, ringed for today.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // weekDays is typed List<*>, so each entry is cast to DayStatus here and
                    // anything else throws ClassCastException.
                    for (day in state.value.weekDays) {
                        day as DayStatus
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The ring is applied before the padding and the fill after it, so on
                            // the 30dp dot the fill is a 24dp circle inside the 2dp ring.
                            val ring = if (day.isToday) Modifier.border(2.dp, AppColors.accent, CircleShape) else Modifier
                            Box(
                                Modifier.size(30.dp).then(ring).padding(3.dp).background(
                                    if (day.logged) GoalReachedColor else MaterialTheme.colorScheme.surfaceVariant, CircleShape,
                                ),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Only a logged day shows the check mark; today without a meal
                                // shows only the ring.
                                if (day.logged) Text("✓", color = Color.White, fontSize = 12.sp)
                            }
                            Spacer(Modifier.height(4.dp))
                            Text(day.label, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                }
            }
        }
    }
}

// The daily goals card.
@Composable
fun NutritionGoalsCard(state: State<NutritionState>, viewModel: NutritionViewModel) {
    // The card starts collapsed. The expanded flag is remembered only while the item
    // stays in composition.
    val expanded = remember { mutableStateOf(false) }
    // NutritionGoalsContent gets the card's ColumnScope and the shared expanded state.
    Card(shape = RoundedCornerShape(24.dp)) { NutritionGoalsContent(expanded, state, viewModel)(this) }
}

// One goal in the goals card: its emoji and name, "logged / goal", and a bar of the part reached.
@Composable
fun GoalProgressRow(emoji: String, label: String, text: String, progress: Float, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(emoji, fontSize = 16.sp)
        Spacer(Modifier.width(8.dp))
        Text(label, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        // The weighted spacer pushes the logged / goal text to the row's end.
        Spacer(Modifier.weight(1f))
        Text(text, fontSize = 13.sp, color = color, fontWeight = FontWeight.SemiBold)
    }
    Spacer(Modifier.height(6.dp))
    // The track is the bar's own color at 15% alpha, and progress is passed as a lambda, so the
    // bar reads it when drawing.
    LinearProgressIndicator(
        progress = { progress },
        modifier = Modifier.fillMaxWidth().height(8.dp),
        color = color,
        trackColor = color.copy(alpha = 0.15f),
    )
}

// The meal input: the text (typed, or filled by voice), the microphone and the Log button. The text
// goes to the parse as it is, so a blank one comes back as the parse's error.
@Composable
fun MealInputContent(
    query: MutableState<String>,
    recognizer: SpeechRecognizer,
    isListening: MutableState<Boolean>,
    permissionLauncher: ActivityResultLauncher<String>,
    hasPermission: MutableState<Boolean>,
    state: State<NutritionState>,
    viewModel: NutritionViewModel,
) {
    Card(shape = RoundedCornerShape(20.dp)) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text("🍽️ What did you eat?", fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(10.dp))
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("e.g. 2 eggs and a banana") },
                trailingIcon = {
                    if (query.value.isNotEmpty()) {
                        // The clear button appears only while the field has text, and it resets
                        // the text to empty.
                        IconButton(onClick = { query.value = "" }) { Icon(Icons.Default.Clear, contentDescription = "Clear") }
                    }
                },
                shape = RoundedCornerShape(12.dp),
            )
            // The banner sits between the field and the buttons while the flag is true, so
            // starting and stopping voice shows and hides it.
            if (isListening.value) ListeningBanner()
            Spacer(Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // One action object serves both start and stop, and it reads the flag at press
                // time.
                FilledTonalIconButton(onClick = VoiceInputAction(recognizer, isListening, permissionLauncher, hasPermission, query)) {
                    Icon(if (isListening.value) Icons.Default.MicOff else Icons.Default.Mic, contentDescription = "Voice input")
                }
                Spacer(Modifier.width(10.dp))
                // isParsing disables the button and swaps its label for an 18dp spinner, so a
                // second press cannot start another parse while one runs.
                val parsing = state.value.isParsing
                // The meal type sent is always "snack", whatever was eaten.
                Button(
                    onClick = { viewModel.parseMeal(query.value, "snack") },
                    modifier = Modifier.weight(1f),
                    enabled = !parsing,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
                ) {
                    if (parsing) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Log meal")
                }
            }
        }
    }
}

// The microphone's action: starts or stops listening, and asks for RECORD_AUDIO first.
class VoiceInputAction(
    val target: Any,
    val isListening: Any,
    val permissionLauncher: Any,
    val hasPermission: Any,
    val resultState: Any,
) : () -> Unit {
    /**
     * The fields are typed Any and cast on each press, so a wrong type only shows as
     * ClassCastException when the button is pressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The flag is read at press time, not when the action was built, to decide between stop
        // and start.
        val listening = isListening as MutableState<Boolean>
        // This works as a toggle. A press while listening stops the recognizer and clears
        // the flag, and never starts a new session.
        if (listening.value) {
            (target as SpeechRecognizer).stopListening()
            listening.value = false
        } else {
            val launcher = permissionLauncher as ActivityResultLauncher<String>
            val recognizer = target as SpeechRecognizer
            val permissionState: State<*> = hasPermission as MutableState<*>
            val result = resultState as MutableState<String>
            // Without permission, only the RECORD_AUDIO request is launched. Recognition
            // does not start in that same call.
            if (!(permissionState.value as Boolean)) {
                // The answer reaches hasPermission through NutritionScreen's launcher callback, so
                // after a grant the user presses the microphone again to listen.
                launcher.launch(Manifest.permission.RECORD_AUDIO)
            } else {
                // The flag is set before starting, and the listener receives the same
                // state so it can update it.
                listening.value = true
                // ACTION_RECOGNIZE_SPEECH with the free-form model suits open phrases such as a
                // meal description rather than short commands.
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                // Only the top result is asked for, and partial results are enabled.
                intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                // Setting a listener replaces any earlier one on this recognizer, so each start
                // gets a listener tied to the current states.
                recognizer.setRecognitionListener(SpeechRecognitionListener(result, listening))
                recognizer.startListening(intent)
            }
        }
    }
}

// Shown while the recognizer listens.
@Composable
fun ListeningBanner() {
    // The Highlight color at 8% alpha tints the card, and the same color at full strength colors
    // the text.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.Highlight.copy(alpha = 0.08f)),
    ) {
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("🎙️", fontSize = 18.sp)
            Spacer(Modifier.width(8.dp))
            Text("Listening... speak your meal", fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = AppColors.Highlight)
        }
    }
}

// The warning card: a parse's error.
@Composable
fun MealErrorCard(text: String) {
    // errorContainer and onErrorContainer come from the theme, so the card follows the active
    // color scheme.
    Card(
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
    ) {
        // Row layout: the warning sign followed by the message.
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("\u26a0\ufe0f", fontSize = 18.sp)
            Spacer(Modifier.width(8.dp))
            // The message uses 13.sp against the sign's 18.sp.
            Text(text, color = MaterialTheme.colorScheme.onErrorContainer, fontSize = 13.sp)
        }
    }
}

@Composable
fun RecentMealsTitle() {
    // A plain header item, with 4dp above and below.
    Text("📋 Recent Meals", modifier = Modifier.padding(vertical = 4.dp), fontWeight = FontWeight.Bold)
}

// One recent meal in the list.
@Composable
fun MealHistoryItem(items: List<*>, index: Int) {
    // The list is untyped, so index must be in range and the entry must be a MealHistoryEntry, or
    // the cast throws.
    val entry = items[index] as MealHistoryEntry
    // This card has no modifier, so unlike the others it gets no full width or
    // padding.
    Card(shape = RoundedCornerShape(16.dp)) {
        // CardRenderer draws the entry's content, given 8 and the entry.
        CardRenderer(8, entry).Content()
    }
}

