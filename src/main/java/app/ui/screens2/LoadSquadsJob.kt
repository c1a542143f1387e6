/*
 * Updates the squads state before and after one repository call, first marking the start and then
 * writing the outcome.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.SquadsViewModel
import kotlinx.coroutines.flow.update

/** Loads the squads into the view model's state; a failure keeps the list and sets the error. */
class LoadSquadsJob(val viewModel: SquadsViewModel) {
    suspend fun run() {
        val state = viewModel._uiState
        state.update { SquadsState.copy(it, it.squads, true, false, null, null, 21) }
        val result = viewModel.repository.getSquads()
        // On success the error becomes null, and aiMessage carries over either way.
        state.update { SquadsState(result.getOrNull()?.squads ?: it.squads, false, false, result.exceptionOrNull()?.message, it.aiMessage) }
    }
}
