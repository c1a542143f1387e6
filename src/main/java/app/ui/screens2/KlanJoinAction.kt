/*
 * Runs one klan membership action for a view model: kind 0 launches LeaveKlanTask in
 * viewModelScope, and any other kind calls joinKlan directly.
 */
package app.ui.screens2

import androidx.lifecycle.viewModelScope
import com.galmelio.fitness.ui.screens.KlanDetailViewModel
import kotlinx.coroutines.launch

class KlanJoinAction(
    private val viewModel: KlanDetailViewModel,
    private val klanId: String,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch(block = LeaveKlanTask(viewModel, klanId))
            else -> viewModel.joinKlan(klanId)
        }
    }
}
