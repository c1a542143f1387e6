/*
 * Immutable profile record for one user: identity, display texts, level, experience total, streak
 * counts, a flag for the signed-in user and a join time. One constructor takes every field. A
 * second takes a subset plus a bit mask, fills the rest with fixed defaults and then delegates to
 * the first. equals, hashCode and toString all cover the same ten fields in declaration order.
 */
package com.galmelio.fitness.data.local.entity;

import utils.HashCombineKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserEntity {
    public final String id;
    public final String displayName;
    public final String avatarUrl;
    public final String bio;
    public final int level;
    public final long totalXp;
    public final int currentStreakDays;
    public final int longestStreakDays;
    public final boolean isCurrentUser;
    public final long joinedAt;

    public UserEntity(String id, String displayName, String avatarUrl, String bio, int level, long totalXp,
            int currentStreakDays, int longestStreakDays, boolean isCurrentUser, long joinedAt) {
        this.id = id;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.bio = bio;
        this.level = level;
        this.totalXp = totalXp;
        this.currentStreakDays = currentStreakDays;
        this.longestStreakDays = longestStreakDays;
        this.isCurrentUser = isCurrentUser;
        this.joinedAt = joinedAt;
    }

    // Each set bit in mask selects the default value for that parameter
    public UserEntity(String id, String displayName, int level, long totalXp, int currentStreakDays,
            boolean isCurrentUser, int mask) {
        // Only bits 4, 8, 0x10, 0x20, 0x40, 0x100 and 0x200 are read, so id and displayName always
        // pass through unchanged. avatarUrl and bio have no parameter here: each becomes "" when
        // its bit is set and null otherwise. longestStreakDays is always 0. Example: mask 0x230
        // gives level 1, totalXp 0 and joinedAt set to the current time, while avatarUrl and bio
        // stay null and currentStreakDays and isCurrentUser keep the passed values.
        this(id, displayName, (mask & 4) != 0 ? "" : null, (mask & 8) != 0 ? "" : null, (mask & 0x10) != 0 ? 1 : level,
                (mask & 0x20) != 0 ? 0L : totalXp, (mask & 0x40) != 0 ? 0 : currentStreakDays, 0,
                (mask & 0x100) != 0 ? false : isCurrentUser,
                (mask & 0x200) != 0 ? System.currentTimeMillis() : 0L);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserEntity)) {
            return false;
        }
        UserEntity entity = (UserEntity) o;
        if (!Intrinsics.areEqual(id, entity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(displayName, entity.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(avatarUrl, entity.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(bio, entity.bio)) {
            return false;
        }
        if (level != entity.level) {
            return false;
        }
        if (totalXp != entity.totalXp) {
            return false;
        }
        if (currentStreakDays != entity.currentStreakDays) {
            return false;
        }
        if (longestStreakDays != entity.longestStreakDays) {
            return false;
        }
        if (isCurrentUser != entity.isCurrentUser) {
            return false;
        }
        return joinedAt == entity.joinedAt;
    }

    @Override
    public final int hashCode() {
        // id is hashed directly, so it must be non-null for hashing, while equals accepts nulls
        // through Intrinsics.areEqual. Every other field is folded in the same order that equals
        // checks them, so equal objects always get equal hashes.
        int result = id.hashCode() * 31;
        result = HashCombineKt.mixString(displayName, result, 31);
        result = HashCombineKt.mixString(avatarUrl, result, 31);
        result = HashCombineKt.mixString(bio, result, 31);
        result = HashCombineKt.mixInt(level, result, 31);
        result = HashCombineKt.mixLong(totalXp, result, 31);
        result = HashCombineKt.mixInt(currentStreakDays, result, 31);
        result = HashCombineKt.mixInt(longestStreakDays, result, 31);
        result = HashCombineKt.mixBoolean(isCurrentUser, result, 31);
        return Long.hashCode(joinedAt) + result;
    }

    @Override
    public final String toString() {
        return "UserEntity(id=" + id + ", displayName=" + displayName + ", avatarUrl=" + avatarUrl + ", bio=" + bio
                + ", level=" + level + ", totalXp=" + totalXp + ", currentStreakDays=" + currentStreakDays
                + ", longestStreakDays=" + longestStreakDays + ", isCurrentUser=" + isCurrentUser + ", joinedAt="
                + joinedAt + ")";
    }
}
