package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import flow.MutableUiState;
import flow.ReadOnlyStateFlow;
import flow.StateFlows;

import app.auth.repository.AuthRepository;

import app.ui.screens2.AuthState;
import app.ui.screens2.AuthStep;

import snackbar.SnackbarManager;

import text.Strings;

/**
 * Drives the sign-in flow. The state begins at the email step.
 */
@HiltViewModel
public final class AuthViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final SnackbarManager snackbarManager;
    public final MutableUiState _uiState;
    public final ReadOnlyStateFlow uiState;

    @Inject
    public AuthViewModel(AuthRepository authRepository, SnackbarManager snackbarManager) {
        this.authRepository = authRepository;
        this.snackbarManager = snackbarManager;
        _uiState = StateFlows.create(new AuthState(AuthStep.EMAIL, "", false, null, false));
        uiState = new ReadOnlyStateFlow(_uiState);
    }

    /** Turns a failure into a message for the user. */
    public static final String mapError(AuthViewModel model, Throwable e) {
        String message = e.getMessage();
        // A failure with no message still yields readable text.
        if (message == null) {
            message = "Something went wrong";
        }
        // 429 is checked before 401, so a message that contains both maps to the rate-limit text.
        if (Strings.contains(message, "429", false)) {
            message = "Too many requests. Wait 30 seconds.";
        } else if (Strings.contains(message, "401", false)) {
            message = "Invalid or expired code. Try again.";
        } else if (!Strings.contains(message, "Unable to resolve host", false)
                && !Strings.contains(message, "timeout", false)) {
            // Use the server's "error" field when the message carries one
            String serverError = Strings.substringBefore(Strings.substringAfter(message, "\"error\":\""), "\"");
            if (!Strings.isBlank(serverError)) {
                message = serverError;
            }
        } else {
            message = "No internet connection.";
        }
        return message;
    }
}
