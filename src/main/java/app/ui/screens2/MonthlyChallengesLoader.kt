package app.ui.screens2

import com.galmelio.fitness.ui.screens.HomeViewModel
import kotlinx.coroutines.flow.update

/**
 * Loads monthly challenges from remote service
 */
internal suspend fun loadMonthlyChallenges(vm: HomeViewModel) {
    // A failed request leaves the current challenges in the state unchanged.
    vm.remote.getMonthlyChallenges().onSuccess { response ->
        vm.uiState.update { it.copy(monthlyChallenges = response.challenges) }
    }
}
