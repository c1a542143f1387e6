/*
 * Records one reaction given to a post, with the giver's id and name, a type string and a
 * timestamp. It is an immutable value whose constructor stores all six arguments without checks.
 */
package com.galmelio.fitness.data.local.entity;

import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

/**
 * One row of its table; every field takes part in equals and hashCode.
 */
public final class KudosEntity {
   public final String id;
   public final String postId;
   public final String fromUserId;
   public final String fromUserName;
   public final String type;
   public final long timestamp;

   public KudosEntity(String id, String postId, String fromUserId, String fromUserName, String type, long timestamp) {
      this.id = id;
      this.postId = postId;
      this.fromUserId = fromUserId;
      this.fromUserName = fromUserName;
      this.type = type;
      this.timestamp = timestamp;
   }

   public String toString() {
      return "KudosEntity(id=" + this.id + ", postId=" + this.postId + ", fromUserId=" + this.fromUserId + ", fromUserName=" + this.fromUserName + ", type=" + this.type + ", timestamp=" + this.timestamp + ")";
   }

   public int hashCode() {
      // Starts the fold at 0 instead of multiplying an id hash, then passes postId, fromUserId,
      // fromUserName and type in order to HashCombineKt.mixString with multiplier 31, and adds
      // Long.hashCode of timestamp last.
      int result = HashCombineKt.mixString(this.id, 0, 31);
      result = HashCombineKt.mixString(this.postId, result, 31);
      result = HashCombineKt.mixString(this.fromUserId, result, 31);
      result = HashCombineKt.mixString(this.fromUserName, result, 31);
      result = HashCombineKt.mixString(this.type, result, 31);
      return Long.hashCode(this.timestamp) + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KudosEntity)) {
         return false;
      }
      KudosEntity entity = (KudosEntity) other;
      // Fields are compared in declaration order and the first mismatch returns false;
      // Intrinsics.areEqual lets null match null. Two kudos with the same id but different
      // timestamps are therefore unequal.
      if (!Intrinsics.areEqual(this.id, entity.id)) {
         return false;
      } else if (!Intrinsics.areEqual(this.postId, entity.postId)) {
         return false;
      } else if (!Intrinsics.areEqual(this.fromUserId, entity.fromUserId)) {
         return false;
      } else if (!Intrinsics.areEqual(this.fromUserName, entity.fromUserName)) {
         return false;
      } else if (!Intrinsics.areEqual(this.type, entity.type)) {
         return false;
      } else {
         return this.timestamp == entity.timestamp;
      }
   }
}
