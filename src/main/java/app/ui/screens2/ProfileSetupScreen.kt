/*
 * Collects first-run profile details in remembered Compose state and saves them with one
 * saveProfileSetup call. Name, age and gender are strings, and the activities are a Set of
 * WorkoutType that toggleWorkoutType replaces on each chip tap. continueButtonContent reads the
 * name to label the button. Continue trims name and age, joins the activity names with commas and
 * runs onFinished on the main thread once the save returns.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cake
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.remote.SessionStore
import app.ui.theme.AccentPrimary
import app.workout2.WorkoutType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Chips appear in this list's order, and the chosen text is stored exactly as shown, e.g.
 * "Female".
 */
private val genders = listOf("Male", "Female", "Other")

// The profile setup (route profile_setup): name, age, gender and the activities the user trains.
// "Continue" keeps them in the session store, marks the setup done and runs onFinished.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProfileSetupScreen(session: SessionStore, onFinished: () -> Unit) {
    val name = remember { mutableStateOf("") }
    val age = remember { mutableStateOf("") }
    val gender = remember { mutableStateOf("") }
    // The set is replaced, never mutated, so assigning a new Set is what notifies Compose and
    // redraws the chips.
    val activities = remember { mutableStateOf(emptySet<WorkoutType>()) }
    // The scope belongs to this composition, so a save still running when the screen leaves the
    // composition is cancelled.
    val scope = rememberCoroutineScope()
    Scaffold { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(24.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("Set up your profile", fontSize = 24.sp, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                name.value, { name.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text("Name") }, leadingIcon = { Icon(Icons.Filled.Person, null) },
            )
            // Age is free text: the number keyboard is only a hint, nothing here parses the value,
            // and it is saved trimmed, as typed.
            OutlinedTextField(
                age.value, { age.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text("Age") }, leadingIcon = { Icon(Icons.Filled.Cake, null) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            Text("Gender", fontWeight = FontWeight.SemiBold)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (option in genders) {
                    // Tapping a chip sets gender to that option, and tapping the selected one
                    // again keeps it, so a choice can be changed but never cleared.
                    FilterChip(gender.value == option, { gender.value = option }, { Text(option) })
                }
            }
            Text("Activities", fontWeight = FontWeight.SemiBold)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (type in WorkoutType.entries) {
                    val selected = type in activities.value
                    // selected is read during composition, so the click passes !selected: an
                    // unselected chip adds its type and a selected one removes it.
                    FilterChip(selected, { toggleWorkoutType(type, activities, !selected) }, { Text("${type.label} ${type.displayName}") })
                }
            }
            Spacer(Modifier.height(8.dp))
            // The button stays disabled while the name is empty or only spaces, so
            // saveProfileSetup always receives a non-empty trimmed name.
            Button(
                onClick = {
                    scope.launch {
                        // Set plus and minus keep insertion order, so picking STRENGTH and then
                        // another type stores "STRENGTH,<that name>". Gender stays empty if no
                        // chip was tapped.
                        session.saveProfileSetup(name.value.trim(), age.value.trim(), gender.value, activities.value.joinToString(",") { it.name })
                        // onFinished runs only after saveProfileSetup returns, and it runs on the
                        // main thread wherever the save resumed.
                        withContext(Dispatchers.Main.immediate) { onFinished() }
                    }
                },
                modifier = Modifier.fillMaxWidth().height(56.dp),
                enabled = name.value.isNotBlank(),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentPrimary),
                content = continueButtonContent(name),
            )
        }
    }
}

// Inverted adds the type and otherwise removes it.
fun toggleWorkoutType(workoutType: WorkoutType, selectedTypes: MutableState<Set<WorkoutType>>, inverted: Boolean) {
    // Each call assigns a new set. Adding a type already present or removing one that is absent
    // leaves the contents unchanged but still assigns.
    selectedTypes.value = if (inverted) selectedTypes.value + workoutType else selectedTypes.value - workoutType
}

// Continue button content: asks for a name until one has been entered
fun continueButtonContent(name: MutableState<String>): @Composable RowScope.() -> Unit = {
    Text(
        text = if (name.value.isBlank()) "Enter your name to continue" else "Continue",
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
}
