/*
 * Loads challenges into the view model's uiState. It sets isLoading first, then stores either the
 * returned challenges or the failure's message, and clears isLoading in both cases.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ChallengesViewModel
import kotlinx.coroutines.flow.update

class ChallengesLoadCoroutine(
    private val model: ChallengesViewModel,
) {
    suspend fun invoke() {
        model.uiState.update { it.copy(isLoading = true) }
        model.repository.getChallenges()
            .onSuccess { resp -> model.uiState.update { it.copy(challenges = resp.challenges, isLoading = false) } }
            .onFailure { e   -> model.uiState.update { it.copy(error = e.message, isLoading = false) } }
    }
}
