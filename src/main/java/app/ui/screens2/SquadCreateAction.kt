/*
 * Asks the repository to create a squad with the given name and description, suspending until it
 * answers, and then hands off to the view model's refresh.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.SquadsViewModel

class SquadCreateAction(
    val viewModel: SquadsViewModel,
    val name: String,
    val description: String,
) {
    suspend fun createSquad() {
        val result = viewModel.repository.createSquad(name, description)
        // The list is refreshed only after a successful create. On failure nothing changes.
        if (result.isSuccess) {
            viewModel.refresh()
        }
    }
}
