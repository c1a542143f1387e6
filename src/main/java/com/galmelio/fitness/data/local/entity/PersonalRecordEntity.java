/*
 * Holds a best lift for a named exercise (load in kilograms and rep count, with a timestamp) as an
 * immutable value. The constructor rejects a null exercise name, and equals, hashCode and toString
 * use all five fields.
 */
package com.galmelio.fitness.data.local.entity;


import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

public final class PersonalRecordEntity {
   public final long id;
   public final String exerciseName;
   public final float weightKg;
   public final int reps;
   public final long timestamp;

   public PersonalRecordEntity(long id, String exerciseName, float weightKg, int reps, long timestamp) {
      Intrinsics.checkNotNullParameter(exerciseName, "exerciseName");
      this.id = id;
      this.exerciseName = exerciseName;
      this.weightKg = weightKg;
      this.reps = reps;
      this.timestamp = timestamp;
   }

   public String toString() {
      return "PersonalRecordEntity(id=" + this.id + ", exerciseName=" + this.exerciseName + ", weightKg=" + this.weightKg + ", reps=" + this.reps + ", timestamp=" + this.timestamp + ")";
   }

   public int hashCode() {
      // Long.hashCode of id, times 31, seeds the fold. Name, weight and reps then go through
      // HashCombineKt helpers with 31, and Long.hashCode of timestamp is added last, matching the
      // fields that equals compares.
      int result = Long.hashCode(this.id) * 31;
      result = HashCombineKt.mixString(this.exerciseName, result, 31);
      result = HashCombineKt.mixFloat(this.weightKg, result, 31);
      result = HashCombineKt.mixInt(this.reps, result, 31);
      return Long.hashCode(this.timestamp) + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PersonalRecordEntity)) {
         return false;
      } else {
         PersonalRecordEntity entity = (PersonalRecordEntity)other;
         if (this.id != entity.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.exerciseName, entity.exerciseName)) {
            return false;
         } else if (!Float.valueOf(this.weightKg).equals(entity.weightKg)) {
            return false;
         } else if (this.reps != entity.reps) {
            return false;
         } else {
            return this.timestamp == entity.timestamp;
         }
      }
   }
}
