/*
 * Wraps one verifyOtp call in two AuthState rewrites that keep step and email and replace the
 * other three values.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.AuthViewModel
import kotlinx.coroutines.flow.update

/**
 * Checks one sign-in code for the e-mail of the code step. A right code has the session saved
 * (AuthRepository.verifyOtp) and marks the sign-in done; a wrong one leaves the step with its error.
 */
class VerifyCodeJob(
    val viewModel: AuthViewModel,
    val code: String,
) {
    suspend fun run() {
        val state = viewModel._uiState
        state.update { AuthState(it.step, it.email, true, null, false) }
        val error = viewModel.authRepository.verifyOtp(state.value.email, code).exceptionOrNull()
        val message = error?.let { AuthViewModel.mapError(viewModel, it) }
        // The third value returns to false, the message is the mapped error or null, and the last
        // flag is true only when verifyOtp succeeded.
        state.update { AuthState(it.step, it.email, false, message, error == null) }
    }
}
