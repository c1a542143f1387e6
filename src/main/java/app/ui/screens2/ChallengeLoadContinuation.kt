/*
 * Fetches the community challenge and, on success, copies it into the UI state; otherwise the
 * state is left as it is.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ChallengesViewModel
import kotlinx.coroutines.flow.update

suspend fun ChallengesViewModel.loadChallenge() {
    remote.getCommunityChallenge()
        .onSuccess { resp ->
            uiState.update { it.copy(communityChallenge = resp.challenge) }
        }
}
