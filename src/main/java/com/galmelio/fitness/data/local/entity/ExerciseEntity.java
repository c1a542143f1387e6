/*
 * Holds one exercise inside a workout, with sets, reps, load, timing, position and a completion
 * flag, as an immutable value. The static copy builds a new instance from an existing one, taking
 * each field either from the source or from an argument according to a bit mask. It then goes
 * through the same null checks as the constructor. equals, hashCode and toString cover all eleven
 * fields.
 */
package com.galmelio.fitness.data.local.entity;


import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

public final class ExerciseEntity {
   public final long id;
   public final long workoutId;
   public final String name;
   public final String muscleGroup;
   public final int sets;
   public final int reps;
   public final float weightKg;
   public final int durationSeconds;
   public final int restSeconds;
   public final int orderIndex;
   public final boolean isCompleted;

   /**
    * name and muscleGroup must be non-null, or the Kotlin runtime check throws. The numeric
    * arguments are stored without range checks.
    */
   public ExerciseEntity(long id, long workoutId, String name, String muscleGroup, int sets, int reps, float weightKg, int durationSeconds, int restSeconds, int orderIndex, boolean isCompleted) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(muscleGroup, "muscleGroup");
      this.id = id;
      this.workoutId = workoutId;
      this.name = name;
      this.muscleGroup = muscleGroup;
      this.sets = sets;
      this.reps = reps;
      this.weightKg = weightKg;
      this.durationSeconds = durationSeconds;
      this.restSeconds = restSeconds;
      this.orderIndex = orderIndex;
      this.isCompleted = isCompleted;
   }

   // Set bits of mask take the value from entity; otherwise the passed argument
   // is used, or zero/null for values that cannot be passed.
   public static ExerciseEntity copy(ExerciseEntity entity, int reps, float weightKg, int durationSeconds, boolean isCompleted, int mask) {
      // Bits follow field order, from id as 1 up to isCompleted as 1024. With their bit clear, id,
      // workoutId, sets, restSeconds and orderIndex become 0, and name and muscleGroup become
      // null.
      long id = (mask & 1) != 0 ? entity.id : 0L;
      long workoutId = (mask & 2) != 0 ? entity.workoutId : 0L;
      // With bit 4 or 8 clear, name or muscleGroup is null and the check below throws, so a
      // working call sets both bits.
      String name = (mask & 4) != 0 ? entity.name : null;
      String muscleGroup = (mask & 8) != 0 ? entity.muscleGroup : null;
      int sets = (mask & 16) != 0 ? entity.sets : 0;
      // reps, weightKg, durationSeconds and isCompleted are the only fields a caller can supply.
      // Example: mask 2015 (2047 minus 32) copies everything from entity but takes reps from the
      // argument, while 2047 ignores all four arguments.
      if ((mask & 32) != 0) {
         reps = entity.reps;
      }

      if ((mask & 64) != 0) {
         weightKg = entity.weightKg;
      }

      if ((mask & 128) != 0) {
         durationSeconds = entity.durationSeconds;
      }

      int restSeconds = (mask & 256) != 0 ? entity.restSeconds : 0;
      int orderIndex = (mask & 512) != 0 ? entity.orderIndex : 0;
      if ((mask & 1024) != 0) {
         isCompleted = entity.isCompleted;
      }

      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(muscleGroup, "muscleGroup");
      return new ExerciseEntity(id, workoutId, name, muscleGroup, sets, reps, weightKg, durationSeconds, restSeconds, orderIndex, isCompleted);
   }

   public String toString() {
      return "ExerciseEntity(id=" + this.id + ", workoutId=" + this.workoutId + ", name=" + this.name + ", muscleGroup=" + this.muscleGroup + ", sets=" + this.sets + ", reps=" + this.reps + ", weightKg=" + this.weightKg + ", durationSeconds=" + this.durationSeconds + ", restSeconds=" + this.restSeconds + ", orderIndex=" + this.orderIndex + ", isCompleted=" + this.isCompleted + ")";
   }

   public int hashCode() {
      int result = Long.hashCode(this.id) * 31;
      result = HashCombineKt.mixLong(this.workoutId, result, 31);
      result = HashCombineKt.mixString(this.name, result, 31);
      result = HashCombineKt.mixString(this.muscleGroup, result, 31);
      result = HashCombineKt.mixInt(this.sets, result, 31);
      result = HashCombineKt.mixInt(this.reps, result, 31);
      result = HashCombineKt.mixFloat(this.weightKg, result, 31);
      result = HashCombineKt.mixInt(this.durationSeconds, result, 31);
      result = HashCombineKt.mixInt(this.restSeconds, result, 31);
      result = HashCombineKt.mixInt(this.orderIndex, result, 31);
      // Boolean.hashCode adds 1231 for true or 1237 for false, after the other fields have been
      // folded with HashCombineKt helpers and 31.
      return Boolean.hashCode(this.isCompleted) + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExerciseEntity)) {
         return false;
      } else {
         ExerciseEntity entity = (ExerciseEntity)other;
         if (this.id != entity.id) {
            return false;
         } else if (this.workoutId != entity.workoutId) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.muscleGroup, entity.muscleGroup)) {
            return false;
         } else if (this.sets != entity.sets) {
            return false;
         } else if (this.reps != entity.reps) {
            return false;
         } else if (!Float.valueOf(this.weightKg).equals(entity.weightKg)) {
            return false;
         } else if (this.durationSeconds != entity.durationSeconds) {
            return false;
         } else if (this.restSeconds != entity.restSeconds) {
            return false;
         } else if (this.orderIndex != entity.orderIndex) {
            return false;
         } else {
            return this.isCompleted == entity.isCompleted;
         }
      }
   }
}
