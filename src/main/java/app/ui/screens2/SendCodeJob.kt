/*
 * Requests a one-time code for an e-mail and records the progress and outcome in the view model's
 * state flow.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.AuthViewModel

class SendCodeJob(
    val viewModel: AuthViewModel,
    val email: String,
) {
    suspend fun run(): Unit {
        var currentState: AuthState
        var requestedState: AuthState
        // Mark the request as in progress for this e-mail.
        do {
            currentState = viewModel._uiState.value
            // Step and the last field are kept while the error is cleared; the compare-and-set
            // retries if another writer changed the state in between.
            requestedState = AuthState(currentState.step, email, true, null, currentState.isSuccess)
        } while (!viewModel._uiState.compareAndSet(currentState, requestedState))

        val result = viewModel.authRepository.requestOtp(email)
        val error = result.exceptionOrNull()
        if (error == null) {
            do {
                currentState = viewModel._uiState.value
                // On success the step moves to OTP, keeping the current e-mail and error.
                requestedState = AuthState(AuthStep.OTP, currentState.email, false, currentState.error, currentState.isSuccess)
            } while (!viewModel._uiState.compareAndSet(currentState, requestedState))
        } else {
            val message = AuthViewModel.mapError(viewModel, error)
            do {
                currentState = viewModel._uiState.value
                requestedState = AuthState(currentState.step, currentState.email, false, message, currentState.isSuccess)
            } while (!viewModel._uiState.compareAndSet(currentState, requestedState))
            // tryEmit does not suspend, and the message may be dropped if the flow cannot take it.
            viewModel.snackbarManager.messages.tryEmit(message)
        }
        return Unit
    }
}
