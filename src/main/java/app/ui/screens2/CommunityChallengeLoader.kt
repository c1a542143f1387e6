package app.ui.screens2

import com.galmelio.fitness.ui.screens.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CommunityChallengeLoader(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // On failure the previous communityChallenge stays in place and nothing is reported.
        viewModel.socialRepo.getCommunityChallenge().onSuccess { response ->
            viewModel._socialState.update { it.copy(communityChallenge = response.challenge) }
        }
    }
}
