/*
 * Holds a two-user goal pact as an immutable value. The constructor takes the ids, the second
 * user's name, the goal and both progress figures, and fills in the first user's name, the active
 * flag and the creation time itself. equals compares all fourteen fields in declaration order and
 * hashCode folds the same fields, so objects built from identical arguments in different
 * milliseconds are not equal.
 */
package com.galmelio.fitness.data.local.entity;


import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

public final class BuddyPactEntity {
   public final String id;
   public final String userId1;
   public final String userName1;
   public final String userId2;
   public final String userName2;
   public final String goalDescription;
   public final String goalType;
   public final float goalValue;
   public final long startDate;
   public final long endDate;
   public final float user1Progress;
   public final float user2Progress;
   public final boolean isActive;
   public final long createdAt;

   public BuddyPactEntity(String id, String userId1, String userId2, String userName2, String goalDescription, String goalType, float goalValue, long startDate, long endDate, float user1Progress, float user2Progress) {
      // The clock is read once per call and becomes createdAt. For example, two calls with the
      // same arguments at 1000 and 1001 ms give entities that differ only in createdAt and
      // therefore are not equal.
      long currentTimeMillis = System.currentTimeMillis();
      // Throws from the Kotlin runtime when userId1 is null, before any field is set. The other
      // reference arguments are not checked and are stored as given.
      Intrinsics.checkNotNullParameter(userId1, "userId1");
      this.id = id;
      this.userId1 = userId1;
      // userName1 is fixed to the literal "You" whatever user id is passed; there is no argument
      // for it.
      this.userName1 = "You";
      this.userId2 = userId2;
      this.userName2 = userName2;
      this.goalDescription = goalDescription;
      this.goalType = goalType;
      this.goalValue = goalValue;
      this.startDate = startDate;
      this.endDate = endDate;
      this.user1Progress = user1Progress;
      this.user2Progress = user2Progress;
      // Every new pact starts active, and since the field is final no instance changes it
      // afterwards.
      this.isActive = true;
      this.createdAt = currentTimeMillis;
   }

   public String toString() {
      return "BuddyPactEntity(id=" + this.id + ", userId1=" + this.userId1 + ", userName1=" + this.userName1 + ", userId2=" + this.userId2 + ", userName2=" + this.userName2 + ", goalDescription=" + this.goalDescription + ", goalType=" + this.goalType + ", goalValue=" + this.goalValue + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", user1Progress=" + this.user1Progress + ", user2Progress=" + this.user2Progress + ", isActive=" + this.isActive + ", createdAt=" + this.createdAt + ")";
   }

   public int hashCode() {
      // id is dereferenced directly, so hashCode needs a non-null id. The remaining fields go
      // through HashCombineKt helpers chosen by field type, each given the running result and 31,
      // and createdAt is added last without a further multiply.
      int result = this.id.hashCode() * 31;
      result = HashCombineKt.mixString(this.userId1, result, 31);
      result = HashCombineKt.mixString(this.userName1, result, 31);
      result = HashCombineKt.mixString(this.userId2, result, 31);
      result = HashCombineKt.mixString(this.userName2, result, 31);
      result = HashCombineKt.mixString(this.goalDescription, result, 31);
      result = HashCombineKt.mixString(this.goalType, result, 31);
      result = HashCombineKt.mixFloat(this.goalValue, result, 31);
      result = HashCombineKt.mixLong(this.startDate, result, 31);
      result = HashCombineKt.mixLong(this.endDate, result, 31);
      result = HashCombineKt.mixFloat(this.user1Progress, result, 31);
      result = HashCombineKt.mixFloat(this.user2Progress, result, 31);
      result = HashCombineKt.mixBoolean(this.isActive, result, 31);
      return Long.hashCode(this.createdAt) + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BuddyPactEntity)) {
         return false;
      } else {
         BuddyPactEntity entity = (BuddyPactEntity)other;
         if (!Intrinsics.areEqual(this.id, entity.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userId1, entity.userId1)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userName1, entity.userName1)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userId2, entity.userId2)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userName2, entity.userName2)) {
            return false;
         } else if (!Intrinsics.areEqual(this.goalDescription, entity.goalDescription)) {
            return false;
         } else if (!Intrinsics.areEqual(this.goalType, entity.goalType)) {
            return false;
         } else if (!Float.valueOf(this.goalValue).equals(entity.goalValue)) {
            return false;
         } else if (this.startDate != entity.startDate) {
            return false;
         } else if (this.endDate != entity.endDate) {
            return false;
         } else if (!Float.valueOf(this.user1Progress).equals(entity.user1Progress)) {
            return false;
         } else if (!Float.valueOf(this.user2Progress).equals(entity.user2Progress)) {
            return false;
         } else if (this.isActive != entity.isActive) {
            return false;
         } else {
            return this.createdAt == entity.createdAt;
         }
      }
   }
}
