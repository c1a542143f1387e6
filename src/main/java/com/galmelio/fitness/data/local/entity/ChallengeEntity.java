/*
 * Holds a challenge with a numeric goal, its current value, an optional squad link and a date
 * range, as an immutable value. The constructor takes a bit mask that swaps chosen arguments for
 * defaults and decides whether a creation time is recorded. equals, hashCode and toString then
 * work over all fourteen fields, so the mask choice affects equality.
 */
package com.galmelio.fitness.data.local.entity;


import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

public final class ChallengeEntity {
   public final String id;
   public final String title;
   public final String description;
   public final String type;
   public final String goalType;
   public final float goalValue;
   public final float currentValue;
   public final String squadId;
   public final long startDate;
   public final long endDate;
   public final int participantCount;
   public final boolean isCompleted;
   public final String rewardDescription;
   public final long createdAt;

   // Set bits of mask replace the matching arguments with their default values.
   public ChallengeEntity(String id, String title, String description, String type, String goalType, float goalValue, float currentValue, String squadId, long startDate, long endDate, int participantCount, String rewardDescription, int mask) {
      // Mask bits follow field order, one bit per field with id as 1: 64 is currentValue, 128
      // squadId, 1024 participantCount, 4096 rewardDescription and 8192 createdAt. No other bit is
      // tested.
      if ((mask & 4096) != 0) {
         rewardDescription = "";
      }

      // createdAt is the current time only when bit 8192 is set, and 0 otherwise. Example: mask
      // 4160 (64 + 4096) yields currentValue 0, rewardDescription "" and createdAt 0, while mask
      // 8192 keeps every argument and stamps the clock.
      long createdAt = (mask & 8192) != 0 ? System.currentTimeMillis() : 0L;
      // The check runs after the default is applied, so a null rewardDescription passes when bit
      // 4096 is set and throws otherwise. No other argument is null-checked.
      Intrinsics.checkNotNullParameter(rewardDescription, "rewardDescription");
      if ((mask & 64) != 0) {
         currentValue = 0.0F;
      }

      if ((mask & 128) != 0) {
         // squadId may be null, which hashCode and equals both handle explicitly.
         squadId = null;
      }

      if ((mask & 1024) != 0) {
         participantCount = 0;
      }

      this.id = id;
      this.title = title;
      this.description = description;
      this.type = type;
      this.goalType = goalType;
      this.goalValue = goalValue;
      this.currentValue = currentValue;
      this.squadId = squadId;
      this.startDate = startDate;
      this.endDate = endDate;
      this.participantCount = participantCount;
      // isCompleted has no argument and starts false for every instance; bit 2048, its position in
      // the mask, is never tested.
      this.isCompleted = false;
      this.rewardDescription = rewardDescription;
      this.createdAt = createdAt;
   }

   public String toString() {
      return "ChallengeEntity(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", type=" + this.type + ", goalType=" + this.goalType + ", goalValue=" + this.goalValue + ", currentValue=" + this.currentValue + ", squadId=" + this.squadId + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", participantCount=" + this.participantCount + ", isCompleted=" + this.isCompleted + ", rewardDescription=" + this.rewardDescription + ", createdAt=" + this.createdAt + ")";
   }

   public int hashCode() {
      // Needs a non-null id because id.hashCode() is called directly.
      int result = this.id.hashCode() * 31;
      result = HashCombineKt.mixString(this.title, result, 31);
      result = HashCombineKt.mixString(this.description, result, 31);
      result = HashCombineKt.mixString(this.type, result, 31);
      result = HashCombineKt.mixString(this.goalType, result, 31);
      result = HashCombineKt.mixFloat(this.goalValue, result, 31);
      result = HashCombineKt.mixFloat(this.currentValue, result, 31);
      // A null squadId adds 0 to the running value, which is then multiplied by 31 just as for a
      // non-null squad.
      result = (result + (this.squadId == null ? 0 : this.squadId.hashCode())) * 31;
      result = HashCombineKt.mixLong(this.startDate, result, 31);
      result = HashCombineKt.mixLong(this.endDate, result, 31);
      result = HashCombineKt.mixInt(this.participantCount, result, 31);
      result = HashCombineKt.mixBoolean(this.isCompleted, result, 31);
      result = HashCombineKt.mixString(this.rewardDescription, result, 31);
      return Long.hashCode(this.createdAt) + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChallengeEntity)) {
         return false;
      } else {
         ChallengeEntity entity = (ChallengeEntity)other;
         if (!Intrinsics.areEqual(this.id, entity.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, entity.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, entity.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, entity.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.goalType, entity.goalType)) {
            return false;
         } else if (!Float.valueOf(this.goalValue).equals(entity.goalValue)) {
            return false;
         } else if (!Float.valueOf(this.currentValue).equals(entity.currentValue)) {
            return false;
         } else if (!Intrinsics.areEqual(this.squadId, entity.squadId)) {
            return false;
         } else if (this.startDate != entity.startDate) {
            return false;
         } else if (this.endDate != entity.endDate) {
            return false;
         } else if (this.participantCount != entity.participantCount) {
            return false;
         } else if (this.isCompleted != entity.isCompleted) {
            return false;
         } else if (!Intrinsics.areEqual(this.rewardDescription, entity.rewardDescription)) {
            return false;
         } else {
            return this.createdAt == entity.createdAt;
         }
      }
   }
}
