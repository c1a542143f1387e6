/*
 * Holds one post decoded from JSON by Gson; nullable properties cover values that may be absent,
 * like the linked workout, image and author.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PostDto(
    val id: String,
    @SerializedName("user_id") val userId: String,
    val type: String,
    val content: String,
    @SerializedName("workout_id") val workoutId: Long?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("workout_stats") val workoutStats: String?,
    @SerializedName("kudos_count") val kudosCount: Int,
    @SerializedName("comment_count") val commentCount: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
)
