package app.ui.screens2

import com.galmelio.fitness.ui.screens.NutritionViewModel
import kotlinx.coroutines.withContext

class NutritionLoadCoroutine(
    private val viewModel: NutritionViewModel,
    private val dayOffset: Int
) {
    suspend fun invoke() {
        val store = viewModel.repository
        // getDailySteps runs on the context returned by getDataStore2, and its result is
        // discarded.
        withContext(DataStoreHolder.getDataStore2(store.context)) {
            store.getDailySteps(dayOffset)
        }
    }
}
