/*
 * Fetches the community challenge and, only when the request succeeds, copies response.challenge
 * into the home UI state; on failure the state stays unchanged.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CommunityChallengeLoader(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.apiRepository.getCommunityChallenge().onSuccess { response ->
            viewModel._uiState.update { HomeUiState.copy(it, null, 0, 0, 0, null, null, response.challenge, null, 0, 895) }
        }
    }
}
