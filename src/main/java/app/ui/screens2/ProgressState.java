/*
 * Immutable snapshot for the progress screen: four counters and three lists. copy builds a new
 * instance from an existing one, and a bitmask picks the fields that carry over.
 * ProgressStateUpdater relies on this to keep weeklyActivity while replacing everything else.
 * equals and hashCode compare all seven fields by value, so rebuilding a state with the same data
 * yields an equal object.
 */
package app.ui.screens2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressState {
    public final int totalWorkouts;
    public final int monthlyMinutes;
    public final int monthlyCalories;
    public final int totalPRs;
    public final List weightHistory;
    public final List personalRecords;
    public final List weeklyActivity;

    /**
     * Only the three lists are checked for null. The counters are stored as given, so zero and
     * negative values are accepted.
     */
    public ProgressState(int totalWorkouts, int monthlyMinutes, int monthlyCalories, int totalPRs, List weightHistory, List personalRecords, List weeklyActivity) {
        Intrinsics.checkNotNullParameter(weightHistory, "weightHistory");
        Intrinsics.checkNotNullParameter(personalRecords, "personalRecords");
        Intrinsics.checkNotNullParameter(weeklyActivity, "weeklyActivity");
        this.totalWorkouts = totalWorkouts;
        this.monthlyMinutes = monthlyMinutes;
        this.monthlyCalories = monthlyCalories;
        this.totalPRs = totalPRs;
        this.weightHistory = weightHistory;
        this.personalRecords = personalRecords;
        this.weeklyActivity = weeklyActivity;
    }

    // Each set bit of mask keeps the matching field of the source state instead of the argument.
    public static ProgressState copy(ProgressState progressState, int totalWorkouts, int monthlyMinutes, int monthlyCalories, int totalPRs, List weightHistory, List personalRecords, ArrayList weeklyActivity, int mask) {
        int newTotalWorkouts = (mask & 1) != 0 ? progressState.totalWorkouts : totalWorkouts;
        int newMonthlyMinutes = (mask & 2) != 0 ? progressState.monthlyMinutes : monthlyMinutes;
        int newMonthlyCalories = (mask & 4) != 0 ? progressState.monthlyCalories : monthlyCalories;
        int newTotalPRs = (mask & 8) != 0 ? progressState.totalPRs : totalPRs;
        List newWeightHistory = (mask & 16) != 0 ? progressState.weightHistory : weightHistory;
        List newPersonalRecords = (mask & 32) != 0 ? progressState.personalRecords : personalRecords;
        List newWeeklyActivity = (mask & 64) != 0 ? progressState.weeklyActivity : weeklyActivity;
        // When the mask is 0, nothing has been read from the source, so a null source only fails
        // here.
        progressState.getClass();
        // The checks run on the merged lists, so a null argument throws only when its bit is
        // clear.
        Intrinsics.checkNotNullParameter(newWeightHistory, "weightHistory");
        Intrinsics.checkNotNullParameter(newPersonalRecords, "personalRecords");
        Intrinsics.checkNotNullParameter(newWeeklyActivity, "weeklyActivity");
        return new ProgressState(newTotalWorkouts, newMonthlyMinutes, newMonthlyCalories, newTotalPRs, newWeightHistory, newPersonalRecords, newWeeklyActivity);
    }

    /**
     * Compares the four counters first, then the lists through Intrinsics.areEqual, and returns at
     * the first mismatch.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressState)) {
            return false;
        }
        ProgressState progressState = (ProgressState) other;
        if (this.totalWorkouts != progressState.totalWorkouts) {
            return false;
        }
        if (this.monthlyMinutes != progressState.monthlyMinutes) {
            return false;
        }
        if (this.monthlyCalories != progressState.monthlyCalories) {
            return false;
        }
        if (this.totalPRs != progressState.totalPRs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weightHistory, progressState.weightHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personalRecords, progressState.personalRecords)) {
            return false;
        }
        return Intrinsics.areEqual(this.weeklyActivity, progressState.weeklyActivity);
    }

    public final int hashCode() {
        // Folds the fields in the same order as equals. It starts from totalWorkouts' hash times
        // 31, the nested calls apply innermost first, and weeklyActivity's hash is added last.
        return this.weeklyActivity.hashCode() + a0.a_2.e(this.personalRecords, a0.a_2.e(this.weightHistory, i3.f0_2.c(this.totalPRs, i3.f0_2.c(this.monthlyCalories, i3.f0_2.c(this.monthlyMinutes, Integer.hashCode(this.totalWorkouts) * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        return "ProgressState(totalWorkouts=" + this.totalWorkouts + ", monthlyMinutes=" + this.monthlyMinutes + ", monthlyCalories=" + this.monthlyCalories + ", totalPRs=" + this.totalPRs + ", weightHistory=" + this.weightHistory + ", personalRecords=" + this.personalRecords + ", weeklyActivity=" + this.weeklyActivity + ")";
    }
}
