package app.ui.screens2

import com.galmelio.fitness.ui.screens.HomeViewModel
import kotlinx.coroutines.flow.map

class HomeUserNameCollector(
    private val viewModel: HomeViewModel,
) {
    suspend fun invoke() {
        // Suspends while the session's user flow emits, passing each display name to HomeStateUpdater.
        viewModel.sessionStore.userFlow.map { it?.name }.collect(HomeStateUpdater(viewModel, 0))
    }
}
