/*
 * Immutable state for an authentication screen whose steps are EMAIL and OTP: the current step,
 * the entered email, a loading flag, an optional error message and a success flag. copy builds the
 * next state from a base one, taking each field either from that base or from an argument
 * according to a bit mask. equals, hashCode and toString all cover the same five fields in
 * declaration order.
 */
package app.ui.screens2;


import kotlin.jvm.internal.Intrinsics;

import utils.HashCombineKt;

public final class AuthState {

    public final AuthStep step;

    public final String email;

    public final boolean isLoading;

    public final String error;

    public final boolean isSuccess;

    /**
     * step and email must be non-null or checkNotNullParameter throws; error may be null.
     */
    public AuthState(AuthStep authStep, String address, boolean loading, String errorMessage, boolean success) {
        Intrinsics.checkNotNullParameter(authStep, "step");
        Intrinsics.checkNotNullParameter(address, "email");
        this.step = authStep;
        this.email = address;
        this.isLoading = loading;
        this.error = errorMessage;
        this.isSuccess = success;
    }

    // Each set bit in mask keeps that field of the given state instead of the argument.
    public static AuthState copy(AuthState authState, AuthStep authStep, String address, boolean loading, String errorMessage, boolean success, int mask) {
        // Bits: 1 step, 2 email, 4 isLoading, 8 error, 16 isSuccess. For example mask 30 keeps
        // email, loading, error and success and takes only authStep, so copy(s, AuthStep.OTP,
        // null, false, null, false, 30) moves s to OTP with its other fields unchanged.
        AuthStep step = (mask & 1) != 0 ? authState.step : authStep;
        String email = (mask & 2) != 0 ? authState.email : address;
        boolean isLoading = (mask & 4) != 0 ? authState.isLoading : loading;
        String error = (mask & 8) != 0 ? authState.error : errorMessage;
        boolean isSuccess = (mask & 16) != 0 ? authState.isSuccess : success;
        // A null authState fails here with NullPointerException even when mask is 0 and none of
        // its fields were read.
        authState.getClass();
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(email, "email");
        return new AuthState(step, email, isLoading, error, isSuccess);
    }

    @Override
    public final boolean equals(Object authState) {
        if (this == authState) {
            return true;
        }
        if (!(authState instanceof AuthState)) {
            return false;
        }
        AuthState other = (AuthState) authState;
        // Identity comparison is enough for enum constants.
        if (this.step != other.step) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        if (this.isSuccess != other.isSuccess) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int loadingHash = HashCombineKt.mixBoolean(this.isLoading, HashCombineKt.mixString(this.email, this.step.hashCode() * 31, 31), 31);
        String error = this.error;
        return Boolean.hashCode(this.isSuccess) + ((loadingHash + (error == null ? 0 : error.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "AuthState(step=" + this.step + ", email=" + this.email + ", isLoading=" + this.isLoading + ", error=" + this.error + ", isSuccess=" + this.isSuccess + ")";
    }
}
