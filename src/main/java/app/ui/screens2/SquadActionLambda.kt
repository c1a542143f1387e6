/*
 * Wraps a squad membership action as a no-argument function: index 0 joins the given squad by id,
 * and any other index leaves it.
 */
package app.ui.screens2

import com.galmelio.fitness.data.remote.dto.SquadDto
import com.galmelio.fitness.ui.screens.SquadsViewModel

class SquadActionLambda(
    val viewModel: SquadsViewModel,
    val squad: SquadDto,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> viewModel.joinSquad(squad.id)
            else -> viewModel.leaveSquad(squad.id)
        }
    }
}
