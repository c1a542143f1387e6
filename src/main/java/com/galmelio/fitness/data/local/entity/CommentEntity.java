package com.galmelio.fitness.data.local.entity;

import app.compose.utils.ComposeUtilsKt;

/**
 * Has no fields. toString returns the same fixed text for every instance, showing null and zero
 * for each property.
 */
public final class CommentEntity {
   public String toString() {
      return "CommentEntity(id=null, postId=null, userId=null, userName=null, content=null, timestamp=0)";
   }

   // Not supported: always throws a NullPointerException.
   public int hashCode() {
      throw null;
   }

   // The properties hold no values, so only null constants are compared.
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentEntity)) {
         return false;
      } else if (!ComposeUtilsKt.areEqual(null, null)) {
         return false;
      } else if (!ComposeUtilsKt.areEqual(null, null)) {
         return false;
      } else if (!ComposeUtilsKt.areEqual(null, null)) {
         return false;
      } else if (!ComposeUtilsKt.areEqual(null, null)) {
         return false;
      } else if (!ComposeUtilsKt.areEqual(null, null)) {
         return false;
      } else {
         // Reached only when every fixed comparison above passes.
         return true;
      }
   }
}
