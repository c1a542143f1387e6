/*
 * Builds the nutrition screen's lazy list from state and connects the meal input row to the view
 * model, query, recognizer, listening flag, permission launcher and permission flag. Rows come in
 * a fixed order: two NutritionScreenContent items, the goals card and meal input. Then come the
 * optional error, last meal and recent meals, and finally a spacer.
 */
package app.ui.screens2

import android.speech.SpeechRecognizer
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galmelio.fitness.ui.screens.NutritionViewModel

class NutritionListContent(
    val state: State<NutritionState>,
    val viewModel: NutritionViewModel,
    val query: MutableState<String>,
    val recognizer: SpeechRecognizer,
    val isListening: MutableState<Boolean>,
    val permissionLauncher: ActivityResultLauncher<String>,
    val hasPermission: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazy: LazyListScope) {
        lazy.item { NutritionScreenContent(5, state) }
        lazy.item { NutritionScreenContent(7, state) }
        lazy.item { NutritionGoalsCard(state, viewModel) }
        lazy.item {
            MealInputContent(
                query,
                recognizer,
                isListening,
                permissionLauncher,
                hasPermission,
                state,
                viewModel,
            )
        }
        // Each section re-reads state.value. The error row is added only when parseError is
        // non-null.
        val parseError = state.value.parseError
        if (parseError != null) {
            lazy.item { MealErrorCard(parseError) }
        }
        val lastMeal = state.value.lastMeal
        if (lastMeal != null) {
            lazy.item {
                // MealResultContent is built as a lambda and called at once with the item scope as
                // receiver.
                MealResultContent(
                    lastMeal,
                    1,
                )(this)
            }
        }
        val isEmpty = state.value.recentMeals.isEmpty()
        if (!isEmpty) {
            lazy.item { RecentMealsTitle() }
            val recentMeals = state.value.recentMeals
            val size = recentMeals.size
            // This adds one row per meal, and each row reads the captured recentMeals at its
            // index, so indices stay within 0 to size minus 1.
            lazy.items(size) { MealHistoryItem(recentMeals, it) }
        }
        // This is always the last row and adds 80 dp of empty space after everything else.
        lazy.item { Spacer(Modifier.height(80.dp)) }
    }
}
