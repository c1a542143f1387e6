/*
 * Immutable UI state for a challenge list plus an optional community challenge, a loading flag and
 * an optional error. New states come from copy$default, which keeps each field whose mask bit is
 * set and takes the argument otherwise. equals and hashCode compare all four fields, treating the
 * nullable ones as equal when both are null.
 */
package app.ui.screens2;

import com.galmelio.fitness.data.remote.dto.ChallengeDto;
import kotlin.jvm.internal.Intrinsics;
import utils.HashUtils;

import java.util.List;

public final class ChallengesState {
    public final List challenges;
    /**
     * May be null; the constructor null-checks only challenges.
     */
    public final ChallengeDto communityChallenge;
    public final boolean isLoading;
    public final String error;

    public ChallengesState(List challenges, ChallengeDto challengeDto, boolean isLoading, String error) {
        Intrinsics.checkNotNullParameter(challenges, "challenges");
        this.challenges = challenges;
        this.communityChallenge = challengeDto;
        this.isLoading = isLoading;
        this.error = error;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep challenges, communityChallenge, isLoading and error
     * respectively. Example: i = 13 (1 + 4 + 8) replaces only communityChallenge, so passing null
     * there clears it.
     */
    public static ChallengesState copy$default(ChallengesState challengesState, List challenges, ChallengeDto challengeDto, boolean isLoading, String error, int i) {
        if ((i & 1) != 0) {
            challenges = challengesState.challenges;
        }
        if ((i & 2) != 0) {
            challengeDto = challengesState.communityChallenge;
        }
        if ((i & 4) != 0) {
            isLoading = challengesState.isLoading;
        }
        if ((i & 8) != 0) {
            error = challengesState.error;
        }
        challengesState.getClass();
        // Rechecks challenges because a clear bit 1 lets a null argument through.
        Intrinsics.checkNotNullParameter(challenges, "challenges");
        return new ChallengesState(challenges, challengeDto, isLoading, error);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChallengesState)) {
            return false;
        }
        ChallengesState challengesState = (ChallengesState) obj;
        return Intrinsics.areEqual(this.challenges, challengesState.challenges) && Intrinsics.areEqual(this.communityChallenge, challengesState.communityChallenge) && this.isLoading == challengesState.isLoading && Intrinsics.areEqual(this.error, challengesState.error);
    }

    public final int hashCode() {
        // A null community challenge or error adds 0 before the next multiply, so a state without
        // them hashes from the list and the flag alone.
        int hash = this.challenges.hashCode() * 31;
        ChallengeDto challengeDto = this.communityChallenge;
        int hashBoolean = HashUtils.hashBoolean(this.isLoading, (hash + (challengeDto == null ? 0 : challengeDto.hashCode())) * 31, 31);
        String str = this.error;
        return hashBoolean + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        return "ChallengesState(challenges=" + this.challenges + ", communityChallenge=" + this.communityChallenge + ", isLoading=" + this.isLoading + ", error=" + this.error + ")";
    }
}
