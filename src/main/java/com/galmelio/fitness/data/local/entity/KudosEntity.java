package com.galmelio.fitness.data.local.entity;

import app.compose.utils.ComposeUtilsKt;

/**
 * Has no fields. toString returns the same fixed text for every instance, showing null and zero
 * for each property.
 */
public final class KudosEntity {
   public String toString() {
      return "KudosEntity(id=null, postId=null, fromUserId=null, fromUserName=null, type=null, timestamp=0)";
   }

   // Not supported: always throws a NullPointerException.
   public int hashCode() {
      throw null;
   }

   // The properties hold no values, so only null constants are compared.
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KudosEntity)) {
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
