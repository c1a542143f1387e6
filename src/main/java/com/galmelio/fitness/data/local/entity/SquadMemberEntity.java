/*
 * Immutable value holder for one user's membership in a squad, with equality, hashing and text
 * built from all four fields. joinedAt is not a constructor argument: it is stamped from the clock
 * when the object is built, so two instances made from the same ids and role in different
 * milliseconds are not equal.
 */
package com.galmelio.fitness.data.local.entity;

import utils.HashCombineKt;

import kotlin.jvm.internal.Intrinsics;

public final class SquadMemberEntity {
    public final String squadId;
    public final String userId;
    public final String role;
    public final long joinedAt;

    public SquadMemberEntity(String squadId, String userId, String role) {
        long currentTimeMillis = System.currentTimeMillis();
        this.squadId = squadId;
        this.userId = userId;
        this.role = role;
        joinedAt = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SquadMemberEntity)) {
            return false;
        }
        SquadMemberEntity entity = (SquadMemberEntity) o;
        if (!Intrinsics.areEqual(squadId, entity.squadId)) {
            return false;
        }
        if (!Intrinsics.areEqual(userId, entity.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(role, entity.role)) {
            return false;
        }
        return joinedAt == entity.joinedAt;
    }

    @Override
    public final int hashCode() {
        // squadId is hashed directly, so it must be non-null here, while equals compares it with
        // the null-safe Intrinsics.areEqual.
        int result = squadId.hashCode() * 31;
        result = HashCombineKt.mixString(userId, result, 31);
        result = HashCombineKt.mixString(role, result, 31);
        return Long.hashCode(joinedAt) + result;
    }

    @Override
    public final String toString() {
        return "SquadMemberEntity(squadId=" + squadId + ", userId=" + userId + ", role=" + role + ", joinedAt="
                + joinedAt + ")";
    }
}
