package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.auth.repository.AuthRepository;

import app.ui.screens2.AuthState;
import app.ui.screens2.AuthStep;
import app.ui.screens2.SendCodeJob;
import app.ui.screens2.VerifyCodeJob;

import snackbar.SnackbarManager;

/**
 * Drives the sign-in flow. The state begins at the email step.
 */
@HiltViewModel
public final class AuthViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final SnackbarManager snackbarManager;
    public final MutableStateFlow<AuthState> _uiState;
    public final StateFlow<AuthState> uiState;

    @Inject
    public AuthViewModel(AuthRepository authRepository, SnackbarManager snackbarManager) {
        this.authRepository = authRepository;
        this.snackbarManager = snackbarManager;
        _uiState = StateFlowKt.MutableStateFlow(new AuthState(AuthStep.EMAIL, "", false, null, false));
        uiState = FlowKt.asStateFlow(_uiState);
    }

    /** "Continue": sends a sign-in code to the e-mail; the code step follows once it is sent. */
    public final void sendCode(String email) {
        launch(new SendCodeJob(this, email)::run);
    }

    /** Sends a new code to the e-mail of the code step. */
    public final void resendCode() {
        sendCode(_uiState.getValue().email);
    }

    /** Checks the code; a right one saves the session and ends the sign-in. */
    public final void verifyCode(String code) {
        launch(new VerifyCodeJob(this, code)::run);
    }

    /** Back to the e-mail step, without the error. */
    public final void backToEmail() {
        AuthState state = _uiState.getValue();
        _uiState.setValue(new AuthState(AuthStep.EMAIL, state.email, state.isLoading, null, state.isSuccess));
    }

    private void launch(Function1<? super Continuation<? super Unit>, ?> job) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> job.invoke(continuation));
    }

    /** Turns a failure into a message for the user. */
    public static final String mapError(AuthViewModel model, Throwable e) {
        String message = e.getMessage();
        // A failure with no message still yields readable text.
        if (message == null) {
            message = "Something went wrong";
        }
        // 429 is checked before 401, so a message that contains both maps to the rate-limit text.
        if (StringsKt.contains(message, "429", false)) {
            message = "Too many requests. Wait 30 seconds.";
        } else if (StringsKt.contains(message, "401", false)) {
            message = "Invalid or expired code. Try again.";
        } else if (!StringsKt.contains(message, "Unable to resolve host", false)
                && !StringsKt.contains(message, "timeout", false)) {
            // Use the server's "error" field when the message carries one
            String serverError = StringsKt.substringBefore(StringsKt.substringAfter(message, "\"error\":\"", message), "\"", message);
            if (!StringsKt.isBlank(serverError)) {
                message = serverError;
            }
        } else {
            message = "No internet connection.";
        }
        return message;
    }
}
