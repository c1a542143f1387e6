package app.ui.screens2

import com.galmelio.fitness.ui.screens.HomeViewModel
import kotlinx.coroutines.CoroutineScope

// Collects the session's steps flow and hands every emission to a HomeStateUpdater.
class HomeStepsCollector(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends while the flow keeps emitting; cancelling the launching scope ends collection.
        viewModel.sessionStore.stepsFlow.collect(HomeStateUpdater(viewModel, 1))
    }
}
