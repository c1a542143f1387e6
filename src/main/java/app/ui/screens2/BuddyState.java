/*
 * Immutable UI state for a list of pacts with a loading flag and an optional error message;
 * copy$default derives updated instances, and equals, hashCode and toString cover all three
 * fields.
 */
package app.ui.screens2;

import helpers.AggregationType2;
import kotlin.jvm.internal.Intrinsics;
import utils.HashUtils;

import java.util.List;

public final class BuddyState {
    public final List pacts;
    public final boolean isLoading;
    /**
     * Null when there is no error; equality treats two nulls as equal, and a null adds 0 to the
     * hash.
     */
    public final String error;

    public BuddyState(List pacts, boolean isLoading, String error) {
        Intrinsics.checkNotNullParameter(pacts, "pacts");
        this.pacts = pacts;
        this.isLoading = isLoading;
        this.error = error;
    }

    /**
     * Bit 1 keeps pacts, bit 2 keeps isLoading and bit 4 keeps error; a clear bit uses the
     * argument. Example: i = 3 keeps the pacts and the loading state and replaces error with the
     * passed value, which may be null.
     */
    public static BuddyState copy$default(BuddyState buddyState, List pacts, boolean isLoading, String error, int i) {
        if ((i & 1) != 0) {
            pacts = buddyState.pacts;
        }
        if ((i & 2) != 0) {
            isLoading = buddyState.isLoading;
        }
        if ((i & 4) != 0) {
            error = buddyState.error;
        }
        buddyState.getClass();
        Intrinsics.checkNotNullParameter(pacts, "pacts");
        return new BuddyState(pacts, isLoading, error);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuddyState)) {
            return false;
        }
        BuddyState buddyState = (BuddyState) obj;
        return Intrinsics.areEqual(this.pacts, buddyState.pacts) && this.isLoading == buddyState.isLoading && Intrinsics.areEqual(this.error, buddyState.error);
    }

    public final int hashCode() {
        // Starts from pacts.hashCode() * 31, mixes in isLoading, then adds the error's hash, or 0
        // when there is no error.
        int hash = HashUtils.hashBoolean(this.isLoading, this.pacts.hashCode() * 31, 31);
        String str = this.error;
        return hash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BuddyState(pacts=");
        sb.append(this.pacts);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", error=");
        return AggregationType2.appendSuffix(sb, this.error, ")");
    }
}
