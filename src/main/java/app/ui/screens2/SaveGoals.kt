/*
 * Persists the nutrition goals from the editor. saveGoals parses each text and launches one
 * coroutine per valid number in viewModelScope. CalorieGoalSaver and ProteinGoalSaver each run a
 * single DataStore edit on the session store's context, so the two writes are independent and may
 * finish in either order.
 */
package app.ui.screens2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.remote.SaveCalorieGoalAction
import app.remote.dataStore
import com.galmelio.fitness.ui.screens.NutritionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CalorieGoalSaver(val model: NutritionViewModel, val goal: Int) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val sessionStore = this.model.sessionStore
    // Writes goal into the session DataStore through SaveCalorieGoalAction; edit suspends until the
    // write completes.
    sessionStore.context.dataStore.edit(SaveCalorieGoalAction(sessionStore, goal, null) as suspend (MutablePreferences) -> Unit)
  }
}

// The protein goal's writer, CalorieGoalSaver's twin: goal as text under protein_goal.
class ProteinGoalSaver(val model: NutritionViewModel, val goal: Int) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val sessionStore = this.model.sessionStore
    sessionStore.context.dataStore.edit { it[sessionStore.proteinGoalKey] = goal.toString() }
  }
}

// Saves the goals typed in the editor; the stored goals then reach the state through GoalCollector.
fun NutritionViewModel.saveGoals(calories: String, protein: String) {
    // Text that is blank or not an integer gives null, and only that value's update is
    // skipped.
    val calorieGoal = calories.toIntOrNull()
    // Parsing is strict: " 150" with a leading space or "150.5" gives null, so that goal keeps its
    // stored value.
    if (calorieGoal != null) {
        viewModelScope.launch(block = CalorieGoalSaver(this, calorieGoal))
    }
    val proteinGoal = protein.toIntOrNull()
    // Zero and negative numbers parse and are saved as given.
    if (proteinGoal != null) {
        viewModelScope.launch(block = ProteinGoalSaver(this, proteinGoal))
    }
}
