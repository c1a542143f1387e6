package app.ui.screens2

import com.galmelio.fitness.ui.screens.EliteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Runs the four requests one after another. A failed request leaves its field unchanged.
 */
class EliteDataLoader(private val viewModel: EliteViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.eliteRepo.getFeaturedTip().onSuccess { response ->
            viewModel._state.update { it.copy(featuredTip = response.tip) }
        }
        viewModel.eliteRepo.getEliteTips().onSuccess { response ->
            viewModel._state.update { it.copy(tips = response.tips.filter { tip -> tip.is_featured == 0 }) }
        }
        viewModel.eliteRepo.getMonthlyChallenges().onSuccess { response ->
            viewModel._state.update { it.copy(challenges = response.challenges) }
        }
        viewModel.eliteRepo.getKlans().onSuccess { response ->
            viewModel._state.update { it.copy(klans = response.klans) }
        }
        // Reached once all four calls have returned, whether they succeeded or failed, so loading
        // ends even if none succeeded.
        viewModel._state.update { it.copy(isLoading = false) }
    }
}
