package app.ui.screens2

import androidx.lifecycle.viewModelScope
import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileActionLambda(
    val viewModel: ProfileViewModel,
    val kind: Int
) : () -> Unit {

    /**
     * Kind 0 signs out, kind 7 cancels name editing; every other kind opens name editing.
     */
    override fun invoke() {
        when (kind) {
            // Runs in viewModelScope, so sign-out is cancelled when the view model is cleared.
            0 -> viewModel.viewModelScope.launch {
                signOut(viewModel)
            }
            7 -> viewModel.uiState.update { it.copy(isEditingName = false) }
            else -> viewModel.uiState.update {
                it.copy(
                    isEditingName = true,
                    editName = it.displayName
                )
            }
        }
    }
}
