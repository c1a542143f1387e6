package app.ui.screens2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.remote.SaveCalorieGoalAction
import app.remote.dataStore
import com.galmelio.fitness.ui.screens.NutritionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NutritionLoadTask(val model: NutritionViewModel, val id: Int) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val sessionStore = this.model.sessionStore
    // Writes id into the session DataStore through SaveCalorieGoalAction; edit suspends until the
    // write completes.
    sessionStore.context.dataStore.edit(SaveCalorieGoalAction(sessionStore, id, null) as suspend (MutablePreferences) -> Unit)
  }
}

// The protein goal's writer, NutritionLoadTask's twin: id as text under protein_goal.
class UpdateSecondNutritionValue(val model: NutritionViewModel, val id: Int) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val sessionStore = this.model.sessionStore
    sessionStore.context.dataStore.edit { it[sessionStore.proteinGoalKey] = id.toString() }
  }
}

// Saves the goals typed in the editor; the stored goals then reach the state through GoalCollector.
fun NutritionViewModel.saveGoals(calories: String, protein: String) {
    val nm = this
    // Text that is blank or not an integer gives null, and only that value's update is
    // skipped.
    val ra = calories.toIntOrNull()
    if (ra != null) {
        nm.viewModelScope.launch(block = NutritionLoadTask(nm, ra))
    }
    val rb = protein.toIntOrNull()
    if (rb != null) {
        nm.viewModelScope.launch(block = UpdateSecondNutritionValue(nm, rb))
    }
}
