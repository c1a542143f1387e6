/*
 * An immutable snapshot of the profile screen: identity text, workout totals, level and XP,
 * streak, leaderboard, settings flag, editing and sync progress, records and daily steps. No
 * instance is ever modified. ProfileStateUpdater derives a new one through copy, whose bitmask
 * chooses which fields come from the old snapshot and which from the arguments. equals, hashCode
 * and toString all cover the same 21 fields, so a change to any single field gives an unequal
 * snapshot.
 */
package app.ui.screens2;

import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

import java.util.List;

public final class ProfileState {
    /**
     * Never null; ProfileStateUpdater stores "Warrior" in place of a null incoming name.
     */
    public final String displayName;
    /**
     * Never null; ProfileStateUpdater stores a null incoming email as the empty string.
     */
    public final String email;
    /**
     * May be null, unlike displayName and email; equals and hashCode treat null as a distinct
     * value.
     */
    public final String avatarUrl;
    public final int totalWorkouts;
    public final int totalMinutes;
    public final int totalCalories;
    public final int level;
    public final int totalXp;
    public final int streakDays;
    /**
     * A raw List whose element type is not fixed here; it is compared and hashed through the
     * list's own equals and hashCode.
     */
    public final List leaderboard;
    public final String memberSince;
    /**
     * ProfileStateUpdater sets this to true when the incoming preference value is null.
     */
    public final boolean isDarkMode;
    /**
     * Nullable; written from the string that ProfileStateUpdater kind 3 receives, null included.
     */
    public final String avatarUri;
    public final boolean isEditingName;
    public final String editName;
    public final boolean isSaving;
    public final boolean isSyncing;
    /**
     * Nullable, like avatarUrl and avatarUri; it is not checked in the constructor.
     */
    public final String syncMessage;
    public final boolean isUploading;
    /**
     * When written by ProfileStateUpdater, this holds at most 10 entries, the first ten of the
     * incoming list.
     */
    public final List personalRecords;
    /**
     * The highest copy-mask bit, bit 20 (1048576); a mask of 1048575 replaces only this field.
     */
    public final int dailySteps;

    /**
     * Throws on the first null among the six reference fields that must not be null, naming it.
     * avatarUrl, avatarUri and syncMessage accept null, and the int fields take any value,
     * negatives included.
     */
    public ProfileState(String displayName, String email, String avatarUrl, int totalWorkouts, int totalMinutes, int totalCalories, int level, int totalXp, int streakDays, List leaderboard, String memberSince, boolean isDarkMode, String avatarUri, boolean isEditingName, String editName, boolean isSaving, boolean isSyncing, String syncMessage, boolean isUploading, List personalRecords, int dailySteps) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(leaderboard, "leaderboard");
        Intrinsics.checkNotNullParameter(memberSince, "memberSince");
        Intrinsics.checkNotNullParameter(editName, "editName");
        Intrinsics.checkNotNullParameter(personalRecords, "personalRecords");
        this.displayName = displayName;
        this.email = email;
        this.avatarUrl = avatarUrl;
        this.totalWorkouts = totalWorkouts;
        this.totalMinutes = totalMinutes;
        this.totalCalories = totalCalories;
        this.level = level;
        this.totalXp = totalXp;
        this.streakDays = streakDays;
        this.leaderboard = leaderboard;
        this.memberSince = memberSince;
        this.isDarkMode = isDarkMode;
        this.avatarUri = avatarUri;
        this.isEditingName = isEditingName;
        this.editName = editName;
        this.isSaving = isSaving;
        this.isSyncing = isSyncing;
        this.syncMessage = syncMessage;
        this.isUploading = isUploading;
        this.personalRecords = personalRecords;
        this.dailySteps = dailySteps;
    }

    // Each set bit in mask keeps the corresponding field of profileState instead of the passed value.
    public static ProfileState copy(ProfileState profileState, String displayName, String email, String avatarUrl, int totalWorkouts, int totalMinutes, int totalCalories, int level, int totalXp, int streakDays, List leaderboard, String memberSince, boolean isDarkMode, String avatarUri, boolean isEditingName, String editName, boolean isSaving, boolean isSyncing, String syncMessage, boolean isUploading, List personalRecords, int dailySteps, int mask) {
        // Field bits follow declaration order: displayName is bit 0 (1), email is bit 1 (2), and
        // so on up to dailySteps at bit 20 (1048576). A mask of 2097151, all 21 bits, copies every
        // field. Clearing one bit takes that field from the arguments; for example, 2097150
        // replaces only displayName. Arguments whose bit is set are ignored, so callers pass null,
        // 0 or false for them.
        String newDisplayName = (mask & 1) != 0 ? profileState.displayName : displayName;
        String newEmail = (mask & 2) != 0 ? profileState.email : email;
        String newAvatarUrl = (mask & 4) != 0 ? profileState.avatarUrl : avatarUrl;
        int newTotalWorkouts = (mask & 8) != 0 ? profileState.totalWorkouts : totalWorkouts;
        int newTotalMinutes = (mask & 16) != 0 ? profileState.totalMinutes : totalMinutes;
        int newTotalCalories = (mask & 32) != 0 ? profileState.totalCalories : totalCalories;
        int newLevel = (mask & 64) != 0 ? profileState.level : level;
        int newTotalXp = (mask & 128) != 0 ? profileState.totalXp : totalXp;
        int newStreakDays = (mask & 256) != 0 ? profileState.streakDays : streakDays;
        List newLeaderboard = (mask & 512) != 0 ? profileState.leaderboard : leaderboard;
        String newMemberSince = (mask & 1024) != 0 ? profileState.memberSince : memberSince;
        boolean newIsDarkMode = (mask & 2048) != 0 ? profileState.isDarkMode : isDarkMode;
        String newAvatarUri = (mask & 4096) != 0 ? profileState.avatarUri : avatarUri;
        boolean newIsEditingName = (mask & 8192) != 0 ? profileState.isEditingName : isEditingName;
        String newEditName = (mask & 16384) != 0 ? profileState.editName : editName;
        boolean newIsSaving = (32768 & mask) != 0 ? profileState.isSaving : isSaving;
        boolean newIsSyncing = (65536 & mask) != 0 ? profileState.isSyncing : isSyncing;
        String newSyncMessage = (131072 & mask) != 0 ? profileState.syncMessage : syncMessage;
        boolean newIsUploading = (262144 & mask) != 0 ? profileState.isUploading : isUploading;
        List newPersonalRecords = (524288 & mask) != 0 ? profileState.personalRecords : personalRecords;
        int newDailySteps = (mask & 1048576) != 0 ? profileState.dailySteps : dailySteps;
        // Whatever the mask, a null profileState fails with NullPointerException by this point.
        profileState.getClass();
        // The chosen values are checked before construction. Clearing the bit of a non-null field
        // while passing null for it fails, naming that field.
        Intrinsics.checkNotNullParameter(newDisplayName, "displayName");
        Intrinsics.checkNotNullParameter(newEmail, "email");
        Intrinsics.checkNotNullParameter(newLeaderboard, "leaderboard");
        Intrinsics.checkNotNullParameter(newMemberSince, "memberSince");
        Intrinsics.checkNotNullParameter(newEditName, "editName");
        Intrinsics.checkNotNullParameter(newPersonalRecords, "personalRecords");
        return new ProfileState(newDisplayName, newEmail, newAvatarUrl, newTotalWorkouts, newTotalMinutes, newTotalCalories, newLevel, newTotalXp, newStreakDays, newLeaderboard, newMemberSince, newIsDarkMode, newAvatarUri, newIsEditingName, newEditName, newIsSaving, newIsSyncing, newSyncMessage, newIsUploading, newPersonalRecords, newDailySteps);
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getEditName() {
        return this.editName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * Compares the fields in declaration order and stops at the first difference. Strings and
     * lists go through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls
     * equals, so list contents decide, not list identity.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only true ProfileState objects get past this check.
        if (!(obj instanceof ProfileState)) {
            return false;
        }
        ProfileState profileState = (ProfileState) obj;
        if (!Intrinsics.areEqual(this.displayName, profileState.displayName) || !Intrinsics.areEqual(this.email, profileState.email) || !Intrinsics.areEqual(this.avatarUrl, profileState.avatarUrl) || this.totalWorkouts != profileState.totalWorkouts || this.totalMinutes != profileState.totalMinutes || this.totalCalories != profileState.totalCalories || this.level != profileState.level || this.totalXp != profileState.totalXp || this.streakDays != profileState.streakDays || !Intrinsics.areEqual(this.leaderboard, profileState.leaderboard) || !Intrinsics.areEqual(this.memberSince, profileState.memberSince) || this.isDarkMode != profileState.isDarkMode || !Intrinsics.areEqual(this.avatarUri, profileState.avatarUri) || this.isEditingName != profileState.isEditingName || !Intrinsics.areEqual(this.editName, profileState.editName) || this.isSaving != profileState.isSaving || this.isSyncing != profileState.isSyncing || !Intrinsics.areEqual(this.syncMessage, profileState.syncMessage) || this.isUploading != profileState.isUploading || !Intrinsics.areEqual(this.personalRecords, profileState.personalRecords) || this.dailySteps != profileState.dailySteps) {
            return false;
        }
        return true;
    }

    public final int getTotalXp() {
        return this.totalXp;
    }

    public final boolean isEditingName() {
        return this.isEditingName;
    }

    public final boolean isSaving() {
        return this.isSaving;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into one int in declaration order. It starts from
        // displayName.hashCode() times 31 and combines each further field with multiplier 31
        // through HashCombineKt. The three nullable strings are folded inline, with 0 standing for
        // null. It covers the same fields that equals compares.
        int hashString = HashCombineKt.mixString(this.email, this.displayName.hashCode() * 31, 31);
        String avatarUrl = this.avatarUrl;
        int result = (hashString + (avatarUrl == null ? 0 : avatarUrl.hashCode())) * 31;
        result = HashCombineKt.mixInt(this.totalWorkouts, result, 31);
        result = HashCombineKt.mixInt(this.totalMinutes, result, 31);
        result = HashCombineKt.mixInt(this.totalCalories, result, 31);
        result = HashCombineKt.mixInt(this.level, result, 31);
        result = HashCombineKt.mixInt(this.totalXp, result, 31);
        result = HashCombineKt.mixInt(this.streakDays, result, 31);
        result = HashCombineKt.mixInt(this.leaderboard.hashCode(), result, 31);
        result = HashCombineKt.mixString(this.memberSince, result, 31);
        result = HashCombineKt.mixBoolean(this.isDarkMode, result, 31);
        String avatarUri = this.avatarUri;
        result = (result + (avatarUri == null ? 0 : avatarUri.hashCode())) * 31;
        result = HashCombineKt.mixBoolean(this.isEditingName, result, 31);
        result = HashCombineKt.mixString(this.editName, result, 31);
        result = HashCombineKt.mixBoolean(this.isSaving, result, 31);
        result = HashCombineKt.mixBoolean(this.isSyncing, result, 31);
        String syncMessage = this.syncMessage;
        result = (result + (syncMessage == null ? 0 : syncMessage.hashCode())) * 31;
        result = HashCombineKt.mixBoolean(this.isUploading, result, 31);
        result = HashCombineKt.mixInt(this.personalRecords.hashCode(), result, 31);
        // dailySteps is added last, with no multiply after it; any int overflow along the chain
        // simply wraps.
        return Integer.hashCode(this.dailySteps) + result;
    }

    @Override
    public final String toString() {
        // Renders as ProfileState(name=value, ...) for every field in declaration order. Nulls
        // print as null and lists use their own toString.
        return "ProfileState(displayName=" + this.displayName + ", email=" + this.email + ", avatarUrl=" + this.avatarUrl + ", totalWorkouts=" + this.totalWorkouts + ", totalMinutes=" + this.totalMinutes + ", totalCalories=" + this.totalCalories + ", level=" + this.level + ", totalXp=" + this.totalXp + ", streakDays=" + this.streakDays + ", leaderboard=" + this.leaderboard + ", memberSince=" + this.memberSince + ", isDarkMode=" + this.isDarkMode + ", avatarUri=" + this.avatarUri + ", isEditingName=" + this.isEditingName + ", editName=" + this.editName + ", isSaving=" + this.isSaving + ", isSyncing=" + this.isSyncing + ", syncMessage=" + this.syncMessage + ", isUploading=" + this.isUploading + ", personalRecords=" + this.personalRecords + ", dailySteps=" + this.dailySteps + ")";
    }
}
