/*
 * Stores how much one user contributed to a challenge and when they joined, as an immutable value
 * with field-wise equals, hashCode and toString.
 */
package com.galmelio.fitness.data.local.entity;

import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

/**
 * One user's part in a challenge, keyed by challengeId and userId.
 */
public final class ChallengeParticipantEntity {
   public final String challengeId;
   public final String userId;
   public final float contribution;
   public final long joinedAt;

   public ChallengeParticipantEntity(String challengeId, String userId, float contribution, long joinedAt) {
      this.challengeId = challengeId;
      this.userId = userId;
      this.contribution = contribution;
      this.joinedAt = joinedAt;
   }

   public String toString() {
      return "ChallengeParticipantEntity(challengeId=" + this.challengeId + ", userId=" + this.userId + ", contribution=" + this.contribution + ", joinedAt=" + this.joinedAt + ")";
   }

   public int hashCode() {
      // Unlike the id-keyed entities, the fold starts from 0 and passes challengeId through
      // HashCombineKt.mixString. userId and the float follow, and joinedAt is added last.
      int result = HashCombineKt.mixString(this.challengeId, 0, 31);
      result = HashCombineKt.mixString(this.userId, result, 31);
      result = HashCombineKt.mixFloat(this.contribution, result, 31);
      return Long.hashCode(this.joinedAt) + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChallengeParticipantEntity)) {
         return false;
      }
      // equals also compares contribution and joinedAt, not only challengeId and userId, so two
      // records for the same pair with different contributions are unequal.
      ChallengeParticipantEntity entity = (ChallengeParticipantEntity) other;
      if (!Intrinsics.areEqual(this.challengeId, entity.challengeId)) {
         return false;
      } else if (!Intrinsics.areEqual(this.userId, entity.userId)) {
         return false;
      } else if (!Float.valueOf(this.contribution).equals(entity.contribution)) {
         return false;
      } else {
         return this.joinedAt == entity.joinedAt;
      }
   }
}
