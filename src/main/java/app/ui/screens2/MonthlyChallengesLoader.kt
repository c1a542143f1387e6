/*
 * Fetches monthly challenges and, on success, stores them in the home screen's UI state.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.HomeViewModel
import kotlinx.coroutines.flow.update

/**
 * Loads monthly challenges from remote service
 */
internal suspend fun loadMonthlyChallenges(vm: HomeViewModel) {
    // update re-runs the copy if the state changes concurrently.
    vm.apiRepository.getMonthlyChallenges().onSuccess { response ->
        vm._uiState.update { HomeUiState.copy(it, null, 0, 0, 0, null, null, null, response.challenges, 0, 767) }
    }
}
