/*
 * Holds one body measurement (weight, height, body-fat share and a timestamp) as an immutable
 * value. Its equals, hashCode and toString all use the five fields in declaration order.
 */
package com.galmelio.fitness.data.local.entity;

import utils.HashCombineKt;

public final class BodyMetricEntity {
   public final long id;
   public final float weightKg;
   public final float heightCm;
   public final float bodyFatPercent;
   public final long timestamp;

   public BodyMetricEntity(long id, float weightKg, float heightCm, float bodyFatPercent, long timestamp) {
      this.id = id;
      this.weightKg = weightKg;
      this.heightCm = heightCm;
      this.bodyFatPercent = bodyFatPercent;
      this.timestamp = timestamp;
   }

   public String toString() {
      return "BodyMetricEntity(id=" + this.id + ", weightKg=" + this.weightKg + ", heightCm=" + this.heightCm + ", bodyFatPercent=" + this.bodyFatPercent + ", timestamp=" + this.timestamp + ")";
   }

   /**
    * Starts from Long.hashCode of id times 31, then passes each float field with the running
    * result and 31 to HashCombineKt.mixFloat, and finally adds Long.hashCode of timestamp with no
    * last multiply. Equal entities get equal results because every step reads only fields that
    * equals also compares.
    */
   public int hashCode() {
      int result = Long.hashCode(this.id) * 31;
      result = HashCombineKt.mixFloat(this.weightKg, result, 31);
      result = HashCombineKt.mixFloat(this.heightCm, result, 31);
      result = HashCombineKt.mixFloat(this.bodyFatPercent, result, 31);
      return Long.hashCode(this.timestamp) + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BodyMetricEntity)) {
         return false;
      } else {
         BodyMetricEntity entity = (BodyMetricEntity)other;
         if (this.id != entity.id) {
            return false;
         } else if (!Float.valueOf(this.weightKg).equals(entity.weightKg)) {
            return false;
         } else if (!Float.valueOf(this.heightCm).equals(entity.heightCm)) {
            return false;
         } else if (!Float.valueOf(this.bodyFatPercent).equals(entity.bodyFatPercent)) {
            return false;
         } else {
            return this.timestamp == entity.timestamp;
         }
      }
   }
}
