/*
 * Immutable snapshot of the elite screen: a loading flag, an optional featured tip, three required
 * lists and an optional error message. The constructor rejects null lists, and copy derives a new
 * snapshot from an old one by bitmask. equals, hashCode and toString cover all six fields in
 * declaration order.
 */
package app.ui.screens2;

import kotlin.jvm.internal.Intrinsics;

import com.galmelio.fitness.data.remote.dto.EliteTip;

import utils.HashCombineKt;

import java.util.ArrayList;
import java.util.List;

public final class EliteState {
    public final boolean isLoading;
    public final EliteTip featuredTip;
    public final List tips;
    public final List challenges;
    public final List klans;
    public final String error;

    /**
     * featuredTip and error may be null. The three lists are checked with Intrinsics, and a null
     * one throws before any field is set.
     */
    public EliteState(boolean isLoading, EliteTip featuredTip, List tips, List challenges, List klans, String error) {
        Intrinsics.checkNotNullParameter(tips, "tips");
        Intrinsics.checkNotNullParameter(challenges, "challenges");
        Intrinsics.checkNotNullParameter(klans, "klans");
        this.isLoading = isLoading;
        this.featuredTip = featuredTip;
        this.tips = tips;
        this.challenges = challenges;
        this.klans = klans;
        this.error = error;
    }

    /**
     * Each set mask bit keeps the field from state instead of the argument: 1 isLoading, 2
     * featuredTip, 4 tips, 8 challenges, 0x10 klans, 0x20 error. For example, mask 0x3E keeps
     * everything but isLoading, giving a copy that changes only the loading flag.
     */
    public static EliteState copy(EliteState state, boolean isLoading, EliteTip eliteTip, ArrayList tips, List challenges, List klans, int mask) {
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 2) != 0) {
            eliteTip = state.featuredTip;
        }
        List tipList = tips;
        if ((mask & 4) != 0) {
            tipList = state.tips;
        }
        if ((mask & 8) != 0) {
            challenges = state.challenges;
        }
        if ((mask & 0x10) != 0) {
            klans = state.klans;
        }
        // error has no argument, so unless bit 0x20 is set the copy always gets a null error.
        String error = (mask & 0x20) != 0 ? state.error : null;
        // When mask is 0 no earlier line reads state, so this dereference is where a null state
        // throws.
        state.getClass();
        // The lists are checked again because arguments whose bits are clear may be null.
        Intrinsics.checkNotNullParameter(tipList, "tips");
        Intrinsics.checkNotNullParameter(challenges, "challenges");
        Intrinsics.checkNotNullParameter(klans, "klans");
        return new EliteState(isLoading, eliteTip, tipList, challenges, klans, error);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EliteState)) {
            return false;
        }
        EliteState eliteState = (EliteState) obj;
        if (this.isLoading != eliteState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featuredTip, eliteState.featuredTip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tips, eliteState.tips)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.challenges, eliteState.challenges)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.klans, eliteState.klans)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, eliteState.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isLoading) * 31;
        EliteTip eliteTip = this.featuredTip;
        // Fields are folded in order. It starts from isLoading's hash times 31 plus the featured
        // tip's hash (0 when null), then folds in tips, challenges and klans through mixInt. The
        // error's hash, 0 when null, is added last, so equal snapshots hash alike.
        int e = HashCombineKt.mixInt(this.klans.hashCode(), HashCombineKt.mixInt(this.challenges.hashCode(), HashCombineKt.mixInt(this.tips.hashCode(), (hashCode + (eliteTip == null ? 0 : eliteTip.hashCode())) * 31, 31), 31), 31);
        String str = this.error;
        return e + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        return "EliteState(isLoading=" + this.isLoading + ", featuredTip=" + this.featuredTip + ", tips=" + this.tips + ", challenges=" + this.challenges + ", klans=" + this.klans + ", error=" + this.error + ")";
    }
}
