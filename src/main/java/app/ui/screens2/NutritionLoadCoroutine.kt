package app.ui.screens2

import com.galmelio.fitness.ui.screens.NutritionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NutritionLoadCoroutine(
    private val viewModel: NutritionViewModel,
    private val dayOffset: Int
) {
    suspend fun invoke() {
        val store = viewModel.repository
        // getDailySteps reads the session data store on the IO dispatcher, and its result is
        // discarded.
        withContext(Dispatchers.IO) {
            store.getDailySteps(dayOffset)
        }
    }
}
