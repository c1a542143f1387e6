package app.ui.screens2

import com.galmelio.fitness.ui.screens.HomeViewModel

class HomeFlowCollector2(
    private val viewModel: HomeViewModel,
) {
    suspend fun invoke() {
        // Suspends while the workouts flow emits, passing each value to HomeStateUpdater.
        viewModel.repository.workouts.collect(HomeStateUpdater(viewModel, 0))
    }
}
