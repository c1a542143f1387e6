package com.galmelio.fitness.data.local.entity;

import app.compose.utils.ComposeUtilsKt;

/**
 * Has no fields. toString returns the same fixed text for every instance.
 */
public final class ChallengeParticipantEntity {
   public String toString() {
      return "ChallengeParticipantEntity(challengeId=null, userId=null, contribution=0.0, joinedAt=0)";
   }

   // Not supported: always throws a NullPointerException.
   public int hashCode() {
      throw null;
   }

   // The properties hold no values, so only null and zero constants are compared.
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChallengeParticipantEntity)) {
         return false;
      } else if (!ComposeUtilsKt.areEqual(null, null)) {
         return false;
      } else if (!ComposeUtilsKt.areEqual(null, null)) {
         return false;
      } else {
         // Float.compare of two zeros is 0, so this final step yields true.
         return Float.compare(0.0F, 0.0F) == 0;
      }
   }
}
