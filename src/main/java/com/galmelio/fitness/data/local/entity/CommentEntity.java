/*
 * Holds one comment on a post, with the author's id and name, the text and a timestamp, as an
 * immutable value. The constructor stores its arguments unchecked, and equals, hashCode and
 * toString read the six fields in declaration order.
 */
package com.galmelio.fitness.data.local.entity;

import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

/**
 * One row of its table; every field takes part in equals and hashCode.
 */
public final class CommentEntity {
   public final String id;
   public final String postId;
   public final String userId;
   public final String userName;
   public final String content;
   public final long timestamp;

   public CommentEntity(String id, String postId, String userId, String userName, String content, long timestamp) {
      this.id = id;
      this.postId = postId;
      this.userId = userId;
      this.userName = userName;
      this.content = content;
      this.timestamp = timestamp;
   }

   public String toString() {
      return "CommentEntity(id=" + this.id + ", postId=" + this.postId + ", userId=" + this.userId + ", userName=" + this.userName + ", content=" + this.content + ", timestamp=" + this.timestamp + ")";
   }

   public int hashCode() {
      // The fold starts at 0 and feeds each string, with the running result and 31, to
      // HashCombineKt.mixString, then adds Long.hashCode of timestamp last. Reordering the calls
      // would change the numbers produced but keep them consistent with equals.
      int result = HashCombineKt.mixString(this.id, 0, 31);
      result = HashCombineKt.mixString(this.postId, result, 31);
      result = HashCombineKt.mixString(this.userId, result, 31);
      result = HashCombineKt.mixString(this.userName, result, 31);
      result = HashCombineKt.mixString(this.content, result, 31);
      return Long.hashCode(this.timestamp) + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentEntity)) {
         return false;
      }
      CommentEntity entity = (CommentEntity) other;
      // Intrinsics.areEqual treats two null strings as equal, so entities with null fields still
      // compare field by field without throwing.
      if (!Intrinsics.areEqual(this.id, entity.id)) {
         return false;
      } else if (!Intrinsics.areEqual(this.postId, entity.postId)) {
         return false;
      } else if (!Intrinsics.areEqual(this.userId, entity.userId)) {
         return false;
      } else if (!Intrinsics.areEqual(this.userName, entity.userName)) {
         return false;
      } else if (!Intrinsics.areEqual(this.content, entity.content)) {
         return false;
      } else {
         return this.timestamp == entity.timestamp;
      }
   }
}
