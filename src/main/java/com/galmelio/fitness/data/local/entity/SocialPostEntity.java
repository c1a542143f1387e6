/*
 * Holds a feed post by a user as an immutable value, with text, an optional workout link, three
 * URL strings, stats text, kudos and comment counts and a timestamp. The constructor applies a
 * default mask, fixes the three URLs to empty strings and workoutId to null, then stores the rest.
 * equals, hashCode and toString cover all thirteen fields.
 */
package com.galmelio.fitness.data.local.entity;


import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

public final class SocialPostEntity {
   public final String id;
   public final String userId;
   public final String userName;
   public final String userAvatarUrl;
   public final String type;
   public final String content;
   public final Long workoutId;
   public final String imageUrl;
   public final String routeMapUrl;
   public final String workoutStats;
   public final int kudosCount;
   public final int commentCount;
   public final long timestamp;

   // Set bits of mask replace the matching arguments with their default values.
   public SocialPostEntity(String id, String userId, String userName, String type, String content, String workoutStats, int kudosCount, int commentCount, long timestamp, int mask) {
      // Bits follow field order. The three URL values have no argument, so they always take their
      // default, the empty string, whichever of bits 8, 128 and 256 are set.
      String userAvatarUrl = "";
      String imageUrl = "";
      String routeMapUrl = "";
      // Bit 512 (workoutStats, the tenth field) replaces the argument before the null check below,
      // so a null workoutStats passes only when this bit is set.
      if ((mask & 512) != 0) {
         workoutStats = "";
      }

      // With bit 4096, the timestamp argument is ignored and replaced by the clock reading at
      // construction. Without it, the caller's value is kept as given.
      if ((mask & 4096) != 0) {
         timestamp = System.currentTimeMillis();
      }

      // These three checks run on local literals and cannot fail; only the workoutStats check
      // depends on caller input. id, userId, userName, type and content are not checked.
      Intrinsics.checkNotNullParameter(userAvatarUrl, "userAvatarUrl");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Intrinsics.checkNotNullParameter(routeMapUrl, "routeMapUrl");
      Intrinsics.checkNotNullParameter(workoutStats, "workoutStats");
      // These defaults are applied after the checks: bit 32 empties content, and bits 1024 and
      // 2048 zero the two counters. Example: mask 7712 (32 + 512 + 1024 + 2048 + 4096) keeps only
      // id, userId, userName and type from the arguments.
      if ((mask & 32) != 0) {
         content = "";
      }

      if ((mask & 1024) != 0) {
         kudosCount = 0;
      }

      if ((mask & 2048) != 0) {
         commentCount = 0;
      }

      this.id = id;
      this.userId = userId;
      this.userName = userName;
      this.userAvatarUrl = userAvatarUrl;
      this.type = type;
      this.content = content;
      // workoutId has no argument, so every instance built here links to no workout; hashCode and
      // equals still handle the null.
      this.workoutId = null;
      this.imageUrl = imageUrl;
      this.routeMapUrl = routeMapUrl;
      this.workoutStats = workoutStats;
      this.kudosCount = kudosCount;
      this.commentCount = commentCount;
      this.timestamp = timestamp;
   }

   public String toString() {
      return "SocialPostEntity(id=" + this.id + ", userId=" + this.userId + ", userName=" + this.userName + ", userAvatarUrl=" + this.userAvatarUrl + ", type=" + this.type + ", content=" + this.content + ", workoutId=" + this.workoutId + ", imageUrl=" + this.imageUrl + ", routeMapUrl=" + this.routeMapUrl + ", workoutStats=" + this.workoutStats + ", kudosCount=" + this.kudosCount + ", commentCount=" + this.commentCount + ", timestamp=" + this.timestamp + ")";
   }

   public int hashCode() {
      // id.hashCode() is called directly, so hashCode needs a non-null id.
      int result = this.id.hashCode() * 31;
      result = HashCombineKt.mixString(this.userId, result, 31);
      result = HashCombineKt.mixString(this.userName, result, 31);
      result = HashCombineKt.mixString(this.userAvatarUrl, result, 31);
      result = HashCombineKt.mixString(this.type, result, 31);
      result = HashCombineKt.mixString(this.content, result, 31);
      // A null workoutId adds 0 before the multiply by 31, the same step any non-null value takes.
      result = (result + (this.workoutId == null ? 0 : this.workoutId.hashCode())) * 31;
      result = HashCombineKt.mixString(this.imageUrl, result, 31);
      result = HashCombineKt.mixString(this.routeMapUrl, result, 31);
      result = HashCombineKt.mixString(this.workoutStats, result, 31);
      result = HashCombineKt.mixInt(this.kudosCount, result, 31);
      result = HashCombineKt.mixInt(this.commentCount, result, 31);
      return Long.hashCode(this.timestamp) + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SocialPostEntity)) {
         return false;
      } else {
         SocialPostEntity entity = (SocialPostEntity)other;
         if (!Intrinsics.areEqual(this.id, entity.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userId, entity.userId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userName, entity.userName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userAvatarUrl, entity.userAvatarUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, entity.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.content, entity.content)) {
            return false;
         } else if (!Intrinsics.areEqual(this.workoutId, entity.workoutId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, entity.imageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.routeMapUrl, entity.routeMapUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.workoutStats, entity.workoutStats)) {
            return false;
         } else if (this.kudosCount != entity.kudosCount) {
            return false;
         } else if (this.commentCount != entity.commentCount) {
            return false;
         } else {
            return this.timestamp == entity.timestamp;
         }
      }
   }
}
