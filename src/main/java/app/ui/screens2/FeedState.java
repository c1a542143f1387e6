/*
 * Immutable state holding a list of klans, a loading flag and an optional error message. copy
 * derives a new state from an existing one by bit mask, and equals, hashCode and toString cover
 * all three fields.
 */
package app.ui.screens2;

import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

import java.util.List;

public final class FeedState {

    public final List klans;

    public final boolean isLoading;

    public final String error;

    /**
     * klans must be non-null; error may be null.
     */
    public FeedState(List list, boolean loading, String errorMessage) {
        Intrinsics.checkNotNullParameter(list, "klans");
        this.klans = list;
        this.isLoading = loading;
        this.error = errorMessage;
    }

    // Each set bit in mask keeps that field of the given state instead of the argument.
    public static FeedState copy(FeedState feedState, boolean loading, String errorMessage, int mask) {
        List klans;
        if ((mask & 1) != 0) {
            klans = feedState.klans;
        } else {
            klans = null;
        }
        boolean isLoading = (mask & 2) != 0 ? feedState.isLoading : loading;
        String error = (mask & 4) != 0 ? feedState.error : errorMessage;
        feedState.getClass();
        Intrinsics.checkNotNullParameter(klans, "klans");
        return new FeedState(klans, isLoading, error);
    }

    @Override
    public final boolean equals(Object feedState) {
        if (this == feedState) {
            return true;
        }
        if (!(feedState instanceof FeedState)) {
            return false;
        }
        FeedState other = (FeedState) feedState;
        if (!Intrinsics.areEqual(this.klans, other.klans)) {
            return false;
        }
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The list's own hashCode seeds the chain, so states whose lists hold equal elements hash
        // alike; a null error adds 0.
        int loadingHash = HashCombineKt.mixBoolean(this.isLoading, this.klans.hashCode() * 31, 31);
        String error = this.error;
        return loadingHash + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("FeedState(klans=").append(this.klans).append(", isLoading=").append(this.isLoading).append(", error=").append(this.error).append(")").toString();
    }
}
