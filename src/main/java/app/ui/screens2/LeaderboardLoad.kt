/*
 * Fetches the leaderboard and, on success only, stores it in the UI state; a failure changes
 * nothing.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.flow.update

suspend fun leaderboardLoad(viewModel: ProfileViewModel) {
        viewModel.remoteDataSource.getLeaderboard().onSuccess { dataResponse ->
            viewModel.uiState.update { it.copy(leaderboard = dataResponse.leaderboard) }
        }
    }
