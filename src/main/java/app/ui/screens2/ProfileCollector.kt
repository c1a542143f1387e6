package app.ui.screens2

import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileCollector(
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // This suspends for as long as updates are collected. Each emission goes to
        // ProfileStateUpdater with kind 0.
        viewModel.repository.updates.collect(ProfileStateUpdater(viewModel, 0))
    }
}
