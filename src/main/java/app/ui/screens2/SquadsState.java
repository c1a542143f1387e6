/*
 * Immutable state for a squads list with separate loading and refreshing flags, an optional error
 * and an optional AI message. Unlike KlanDetailState, refreshing is stored rather than derived, so
 * callers set both flags explicitly through copy. copy picks each of the five fields from a base
 * state or an argument by bit mask, and equals, hashCode and toString cover the same five fields.
 */
package app.ui.screens2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import utils.HashCombineKt;

public final class SquadsState {

    public final List squads;

    public final boolean isLoading;

    public final boolean isRefreshing;

    public final String error;

    public final String aiMessage;

    /**
     * squads must be non-null; error and aiMessage may be null.
     */
    public SquadsState(List list, boolean loading, boolean refreshing, String errorMessage, String message) {
        Intrinsics.checkNotNullParameter(list, "squads");
        this.squads = list;
        this.isLoading = loading;
        this.isRefreshing = refreshing;
        this.error = errorMessage;
        this.aiMessage = message;
    }

    // Each set bit in mask keeps that field of the given state instead of the argument.
    public static SquadsState copy(SquadsState squadsState, List list, boolean loading, boolean refreshing, String errorMessage, String message, int mask) {
        // Bits: 1 squads, 2 isLoading, 4 isRefreshing, 8 error, 16 aiMessage. Mask 29 keeps
        // everything but isLoading, so copy(s, null, true, false, null, null, 29) only turns
        // loading on; the null list is ignored because bit 1 keeps s.squads.
        List squads = (mask & 1) != 0 ? squadsState.squads : list;
        boolean isLoading = (mask & 2) != 0 ? squadsState.isLoading : loading;
        boolean isRefreshing = (mask & 4) != 0 ? squadsState.isRefreshing : refreshing;
        String error = (mask & 8) != 0 ? squadsState.error : errorMessage;
        String aiMessage = (mask & 16) != 0 ? squadsState.aiMessage : message;
        squadsState.getClass();
        Intrinsics.checkNotNullParameter(squads, "squads");
        return new SquadsState(squads, isLoading, isRefreshing, error, aiMessage);
    }

    @Override
    public final boolean equals(Object squadsState) {
        if (this == squadsState) {
            return true;
        }
        if (!(squadsState instanceof SquadsState)) {
            return false;
        }
        SquadsState other = (SquadsState) squadsState;
        if (!Intrinsics.areEqual(this.squads, other.squads)) {
            return false;
        }
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (this.isRefreshing != other.isRefreshing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aiMessage, other.aiMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The squads list's hash seeds the chain, then both flags and the two strings are folded
        // in; each null string contributes 0.
        int loadingHash = HashCombineKt.mixBoolean(this.isLoading, this.squads.hashCode() * 31, 31);
        int refreshingHash = HashCombineKt.mixBoolean(this.isRefreshing, loadingHash, 31);
        String error = this.error;
        int errorHash = (refreshingHash + (error == null ? 0 : error.hashCode())) * 31;
        String aiMessage = this.aiMessage;
        return errorHash + (aiMessage != null ? aiMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SquadsState(squads=").append(this.squads).append(", isLoading=").append(this.isLoading).append(", isRefreshing=").append(this.isRefreshing).append(", error=").append(this.error).append(", aiMessage=").append(this.aiMessage).append(")").toString();
    }
}
