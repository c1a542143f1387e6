/*
 * Immutable snapshot of the home screen: a loading flag, a display name, three weekly counters,
 * three lists, an optional challenge and a daily step count. copy derives a new state from an
 * existing one, and a bitmask picks which fields carry over, which lets the updaters replace one
 * field inside a compareAndSet loop. equals and hashCode cover all ten fields by value. That
 * matters because a state flow treats a new value that is equal to the current one as no change.
 */
package app.ui.screens2;

import com.galmelio.fitness.data.remote.dto.ChallengeDto;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeUiState {
    public final boolean isLoading;
    public final String displayName;
    public final int weeklyWorkouts;
    public final int weeklyMinutes;
    public final int weeklyCalories;
    public final List todayWorkouts;
    public final List recentRecords;
    /**
     * The only reference field that may be null. The constructor does not check it, and equals,
     * hashCode and toString all handle null here.
     */
    public final ChallengeDto communityChallenge;
    public final List monthlyChallenges;
    public final int dailySteps;

    /**
     * Throws at once if displayName or any of the three lists is null. The int counters are stored
     * unchecked, so zero or negative values are allowed.
     */
    public HomeUiState(boolean isLoading, String displayName, int weeklyWorkouts, int weeklyMinutes, int weeklyCalories, List todayWorkouts, List recentRecords, ChallengeDto communityChallenge, List monthlyChallenges, int dailySteps) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(todayWorkouts, "todayWorkouts");
        Intrinsics.checkNotNullParameter(recentRecords, "recentRecords");
        Intrinsics.checkNotNullParameter(monthlyChallenges, "monthlyChallenges");
        this.isLoading = isLoading;
        this.displayName = displayName;
        this.weeklyWorkouts = weeklyWorkouts;
        this.weeklyMinutes = weeklyMinutes;
        this.weeklyCalories = weeklyCalories;
        this.todayWorkouts = todayWorkouts;
        this.recentRecords = recentRecords;
        this.communityChallenge = communityChallenge;
        this.monthlyChallenges = monthlyChallenges;
        this.dailySteps = dailySteps;
    }

    // Each set bit of mask keeps the matching field of the source state instead of the argument;
    // isLoading is kept when bit 0 is set and becomes false otherwise.
    public static HomeUiState copy(HomeUiState homeUiState, String displayName, int weeklyWorkouts, int weeklyMinutes, int weeklyCalories, List todayWorkouts, List recentRecords, ChallengeDto communityChallenge, List monthlyChallenges, int dailySteps, int mask) {
        // There is no isLoading argument, so any caller that clears bit 0 also ends loading.
        boolean newIsLoading = (mask & 1) != 0 ? homeUiState.isLoading : false;
        String newDisplayName = (mask & 2) != 0 ? homeUiState.displayName : displayName;
        int newWeeklyWorkouts = (mask & 4) != 0 ? homeUiState.weeklyWorkouts : weeklyWorkouts;
        int newWeeklyMinutes = (mask & 8) != 0 ? homeUiState.weeklyMinutes : weeklyMinutes;
        int newWeeklyCalories = (mask & 16) != 0 ? homeUiState.weeklyCalories : weeklyCalories;
        List newTodayWorkouts = (mask & 32) != 0 ? homeUiState.todayWorkouts : todayWorkouts;
        List newRecentRecords = (mask & 64) != 0 ? homeUiState.recentRecords : recentRecords;
        ChallengeDto newCommunityChallenge = (mask & 128) != 0 ? homeUiState.communityChallenge : communityChallenge;
        List newMonthlyChallenges = (mask & 256) != 0 ? homeUiState.monthlyChallenges : monthlyChallenges;
        int newDailySteps = (mask & 512) != 0 ? homeUiState.dailySteps : dailySteps;
        // When the mask is 0, no field of the source has been read yet. This call is then what
        // makes a null source fail with a NullPointerException.
        homeUiState.getClass();
        // The checks run on the merged values. For example, HomeStateUpdater passes null for
        // displayName together with mask bit 2 set, so the kept name passes the check. The same
        // null with bit 2 clear would throw here.
        Intrinsics.checkNotNullParameter(newDisplayName, "displayName");
        Intrinsics.checkNotNullParameter(newTodayWorkouts, "todayWorkouts");
        Intrinsics.checkNotNullParameter(newRecentRecords, "recentRecords");
        Intrinsics.checkNotNullParameter(newMonthlyChallenges, "monthlyChallenges");
        return new HomeUiState(newIsLoading, newDisplayName, newWeeklyWorkouts, newWeeklyMinutes, newWeeklyCalories, newTodayWorkouts, newRecentRecords, newCommunityChallenge, newMonthlyChallenges, newDailySteps);
    }

    /**
     * Compares fields in declaration order and stops at the first difference. Lists and the
     * nullable challenge go through Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise uses the objects' own equals.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeUiState)) {
            return false;
        }
        HomeUiState homeState = (HomeUiState) other;
        boolean otherIsLoading = homeState.isLoading;
        if (this.isLoading != otherIsLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, homeState.displayName)) {
            return false;
        }
        if (this.weeklyWorkouts != homeState.weeklyWorkouts) {
            return false;
        }
        if (this.weeklyMinutes != homeState.weeklyMinutes) {
            return false;
        }
        if (this.weeklyCalories != homeState.weeklyCalories) {
            return false;
        }
        if (!Intrinsics.areEqual(this.todayWorkouts, homeState.todayWorkouts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recentRecords, homeState.recentRecords)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.communityChallenge, homeState.communityChallenge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.monthlyChallenges, homeState.monthlyChallenges)) {
            return false;
        }
        return this.dailySteps == homeState.dailySteps;
    }

    public final int hashCode() {
        // Starts from isLoading's hash times 31 and folds in each field in the same order as
        // equals, using the mixString and mixInt helpers with factor 31. This keeps equal states
        // hashing alike.
        int result = utils.HashCombineKt.mixString(this.displayName, Boolean.hashCode(this.isLoading) * 31, 31);
        result = utils.HashCombineKt.mixInt(this.weeklyWorkouts, result, 31);
        result = utils.HashCombineKt.mixInt(this.weeklyMinutes, result, 31);
        result = utils.HashCombineKt.mixInt(this.weeklyCalories, result, 31);
        result = utils.HashCombineKt.mixInt(this.todayWorkouts.hashCode(), result, 31);
        result = utils.HashCombineKt.mixInt(this.recentRecords.hashCode(), result, 31);
        ChallengeDto challenge = this.communityChallenge;
        // Handled inline so that a null challenge contributes 0 instead of throwing.
        result = (result + (challenge == null ? 0 : challenge.hashCode())) * 31;
        result = utils.HashCombineKt.mixInt(this.monthlyChallenges.hashCode(), result, 31);
        // dailySteps is added last without a further multiply by 31.
        return Integer.hashCode(this.dailySteps) + result;
    }

    public final String toString() {
        // The text starts with "HomeState(", not the class name, so searches in logs must use that
        // prefix.
        return "HomeState(isLoading=" + this.isLoading + ", displayName=" + this.displayName + ", weeklyWorkouts=" + this.weeklyWorkouts + ", weeklyMinutes=" + this.weeklyMinutes + ", weeklyCalories=" + this.weeklyCalories + ", todayWorkouts=" + this.todayWorkouts + ", recentRecords=" + this.recentRecords + ", communityChallenge=" + this.communityChallenge + ", monthlyChallenges=" + this.monthlyChallenges + ", dailySteps=" + this.dailySteps + ")";
    }
}
