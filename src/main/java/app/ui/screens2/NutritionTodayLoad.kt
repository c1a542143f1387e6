/*
 * Loads today's nutrition totals and, on success, overwrites the four running figures in state,
 * unlike meal parsing, which adds to them. NutritionTodayLoad wraps this worker as a suspend
 * function of CoroutineScope, so an instance can serve as a coroutine body that takes the scope.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.NutritionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private suspend fun nutritionTodayLoad(viewModel: NutritionViewModel) {
        viewModel.remoteDataSource.getTodayNutrition().onSuccess { dataResponse ->
            viewModel.state.update {
                it.copy(
                    todayCalories = dataResponse.today.totalCalories,
                    todayProtein = dataResponse.today.totalProteinG,
                    todayCarbs = dataResponse.today.totalCarbsG,
                    todayFat = dataResponse.today.totalFatG,
                )
            }
        }
    }

// The view model's launch of the load above (a coroutine body, as Java builds it).
class NutritionTodayLoad(private val viewModel: NutritionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = nutritionTodayLoad(viewModel)
}
