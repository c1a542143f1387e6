package app.ui.screens2

import com.galmelio.fitness.ui.screens.KlanDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a klan's dashboard (GET klans/{id}/dashboard) into the detail state, after joining it
 * first (POST klans/{id}/join) when [join] is set. What is shown stays while it loads; a failure
 * keeps it and sets the error.
 */
class KlanDashboardJob(
    private val viewModel: KlanDetailViewModel,
    private val klanId: String,
    private val join: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val state = viewModel._uiState
        // Mask 127 keeps the data and takes isLoading and error from the arguments.
        state.value = KlanDetailState.copy(state.value, true, null, 127)
        if (join) {
            val joined = viewModel.apiRepository.joinKlan(klanId)
            joined.exceptionOrNull()?.let { e ->
                state.value = KlanDetailState.copy(state.value, false, e.message ?: "Could not join the klan", 127)
                return
            }
        }
        viewModel.apiRepository.getKlanDashboard(klanId)
            .onSuccess { d ->
                state.value = KlanDetailState(d.klan, d.isMember, d.myStats, d.memberCount, d.leaderboard, d.badges, d.forumPosts, false, null)
            }
            .onFailure { e -> state.value = KlanDetailState.copy(state.value, false, e.message ?: "Could not load the klan", 127) }
    }
}

/**
 * KlanJoinAction's leave (kind 0). KlanApi has no call that leaves a klan, so nothing is sent:
 * the dashboard is loaded again and shows the membership that the server keeps.
 */
class LeaveKlanTask(
    private val viewModel: KlanDetailViewModel,
    private val klanId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) = KlanDashboardJob(viewModel, klanId, false).invoke(p1)
}
