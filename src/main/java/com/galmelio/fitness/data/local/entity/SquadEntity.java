/*
 * Holds a group with its name, creator, member count, streak and running distance and workout
 * totals, as an immutable value. The constructor takes eight of the eleven fields and fixes the
 * other three itself. As a result, equality between two squads built from the same arguments
 * depends on the millisecond each was constructed.
 */
package com.galmelio.fitness.data.local.entity;


import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

public final class SquadEntity {
   public final String id;
   public final String name;
   public final String description;
   public final String avatarUrl;
   public final int memberCount;
   public final String createdBy;
   public final boolean isPublic;
   public final int groupStreakDays;
   public final float totalDistanceKm;
   public final int totalWorkouts;
   public final long createdAt;

   public SquadEntity(String id, String name, String description, int memberCount, String createdBy, int groupStreakDays, float totalDistanceKm, int totalWorkouts) {
      // The clock is read once here and becomes createdAt. Two squads built with identical
      // arguments at 5000 and 5002 ms are unequal, and their hashCodes differ by exactly 2:
      // Long.hashCode of a small non-negative long is the long itself, and createdAt is the last
      // addend.
      long currentTimeMillis = System.currentTimeMillis();
      // No argument is null-checked; id is the one that must be non-null, since hashCode
      // dereferences it.
      this.id = id;
      this.name = name;
      this.description = description;
      // avatarUrl and isPublic have no arguments, so every squad starts with an empty avatar
      // string and as public.
      this.avatarUrl = "";
      this.memberCount = memberCount;
      this.createdBy = createdBy;
      this.isPublic = true;
      this.groupStreakDays = groupStreakDays;
      this.totalDistanceKm = totalDistanceKm;
      this.totalWorkouts = totalWorkouts;
      this.createdAt = currentTimeMillis;
   }

   public String toString() {
      return "SquadEntity(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", avatarUrl=" + this.avatarUrl + ", memberCount=" + this.memberCount + ", createdBy=" + this.createdBy + ", isPublic=" + this.isPublic + ", groupStreakDays=" + this.groupStreakDays + ", totalDistanceKm=" + this.totalDistanceKm + ", totalWorkouts=" + this.totalWorkouts + ", createdAt=" + this.createdAt + ")";
   }

   public int hashCode() {
      // Folds name through totalWorkouts with HashCombineKt helpers picked by field type, each
      // taking the running result and 31.
      int result = this.id.hashCode() * 31;
      result = HashCombineKt.mixString(this.name, result, 31);
      result = HashCombineKt.mixString(this.description, result, 31);
      result = HashCombineKt.mixString(this.avatarUrl, result, 31);
      result = HashCombineKt.mixInt(this.memberCount, result, 31);
      result = HashCombineKt.mixString(this.createdBy, result, 31);
      result = HashCombineKt.mixBoolean(this.isPublic, result, 31);
      result = HashCombineKt.mixInt(this.groupStreakDays, result, 31);
      result = HashCombineKt.mixFloat(this.totalDistanceKm, result, 31);
      result = HashCombineKt.mixInt(this.totalWorkouts, result, 31);
      return Long.hashCode(this.createdAt) + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SquadEntity)) {
         return false;
      } else {
         SquadEntity entity = (SquadEntity)other;
         if (!Intrinsics.areEqual(this.id, entity.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, entity.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.avatarUrl, entity.avatarUrl)) {
            return false;
         } else if (this.memberCount != entity.memberCount) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdBy, entity.createdBy)) {
            return false;
         } else if (this.isPublic != entity.isPublic) {
            return false;
         } else if (this.groupStreakDays != entity.groupStreakDays) {
            return false;
         } else if (!Float.valueOf(this.totalDistanceKm).equals(entity.totalDistanceKm)) {
            return false;
         } else if (this.totalWorkouts != entity.totalWorkouts) {
            return false;
         } else {
            return this.createdAt == entity.createdAt;
         }
      }
   }
}
