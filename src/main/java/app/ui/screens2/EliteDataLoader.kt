package app.ui.screens2

import com.galmelio.fitness.ui.screens.EliteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Runs the four requests one after another. A failed request leaves its field unchanged. Each
 * EliteState.copy mask keeps every field but the one it sets (bits: 1 isLoading, 2 featuredTip,
 * 4 tips, 8 challenges, 0x10 klans, 0x20 error).
 */
class EliteDataLoader(private val viewModel: EliteViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.apiRepository.getFeaturedTip().onSuccess { response ->
            viewModel._uiState.update { EliteState.copy(it, false, response.tip, null, null, null, 0x3D) }
        }
        viewModel.apiRepository.getEliteTips().onSuccess { response ->
            viewModel._uiState.update { EliteState.copy(it, false, null, ArrayList(response.tips.filter { tip -> tip.is_featured == 0 }), null, null, 0x3B) }
        }
        viewModel.apiRepository.getMonthlyChallenges().onSuccess { response ->
            viewModel._uiState.update { EliteState.copy(it, false, null, null, response.challenges, null, 0x37) }
        }
        viewModel.apiRepository.getKlans().onSuccess { response ->
            viewModel._uiState.update { EliteState.copy(it, false, null, null, null, response.klans, 0x2F) }
        }
        // Reached once all four calls have returned, whether they succeeded or failed, so loading
        // ends even if none succeeded.
        viewModel._uiState.update { EliteState.copy(it, false, null, null, null, null, 0x3E) }
    }
}
