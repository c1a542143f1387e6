package app.ui.screens2

import com.galmelio.fitness.ui.screens.AuthViewModel

/**
 * Runs one one-time-code request for email and records progress and outcome in the view model's
 * auth state.
 */
class SendCodeJob(
    val viewModel: AuthViewModel,
    val email: String,
) {
    suspend fun run(): Unit {
        var currentState: AuthState
        var requestedState: AuthState
        // Mark the request as in progress for this e-mail.
        do {
            currentState = viewModel.checkNumber.value
            requestedState = currentState.copy(email = email, isLoading = true, error = null)
        } while (!viewModel.checkNumber.compareAndSet(currentState, requestedState))

        val result = viewModel.repo.requestOtp(email)
        val error = result.exceptionOrNull()
        if (error == null) {
            do {
                currentState = viewModel.checkNumber.value
                // The step advances to OTP only on success. The error cleared at the start stays
                // null unless changed elsewhere.
                requestedState = currentState.copy(step = AuthStep.OTP, isLoading = false)
            } while (!viewModel.checkNumber.compareAndSet(currentState, requestedState))
        } else {
            val message = viewModel.toMessage(error)
            do {
                currentState = viewModel.checkNumber.value
                requestedState = currentState.copy(isLoading = false, error = message)
            } while (!viewModel.checkNumber.compareAndSet(currentState, requestedState))
            // The message is kept in state for display and also emitted once as a one-off event.
            viewModel._message.tryEmit(message)
        }
        return Unit
    }
}
