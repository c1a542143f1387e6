/*
 * Parses a free-text meal through the remote source and folds the result into the nutrition state.
 * parseMeal launches the worker in viewModelScope, and the worker flags that parsing has started.
 * On success it adds the meal's totals to today's figures and starts a history refresh; on failure
 * it stores and reports the error.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.NutritionViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

private suspend fun mealParseUpdate(viewModel: NutritionViewModel, mealInput: String, inputLabel: String) {
        // Clearing lastMeal and parseError first stops a previous result or error from showing
        // while this request runs.
        viewModel.state.update { it.copy(lastMeal = null, isParsing = true, parseError = null) }
        val runCatching = viewModel.remoteDataSource.parseMeal(mealInput, inputLabel)
        val dataResponse = runCatching.getOrNull()
        val exceptionResponse = runCatching.exceptionOrNull()
        if (exceptionResponse == null && dataResponse != null) {
            val totals = dataResponse.meal
            viewModel.state.update {
                it.copy(
                    todayCalories = it.todayCalories + totals.totalCalories,
                    todayProtein = it.todayProtein + totals.totalProteinG,
                    todayCarbs = it.todayCarbs + totals.totalCarbsG,
                    todayFat = it.todayFat + totals.totalFatG,
                    lastMeal = totals,
                    isParsing = false
                )
            }
            // Launched separately so the history refresh does not delay this worker.
            viewModel.viewModelScope.launch { nutritionHistoryJob(viewModel) }
        } else {
            // The fallback text covers both a failure without a message and a success whose value
            // is null.
            val exceptionError = exceptionResponse?.message ?: "Failed to parse meal"
            viewModel.state.update { it.copy(isParsing = false, parseError = exceptionError) }
            viewModel.snackbarManager.onError(exceptionError)
        }
    }

// Logs a meal from its text (the Log button); mealType is the request's meal type.
fun NutritionViewModel.parseMeal(text: String, mealType: String) {
    viewModelScope.launch { mealParseUpdate(this@parseMeal, text, mealType) }
}
