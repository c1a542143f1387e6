/*
 * Holds one comment on a post. SerializedName maps the snake_case keys, and the author's display
 * name and avatar may be null.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CommentDto(
    val id: String,
    @SerializedName("post_id") val postId: String,
    @SerializedName("user_id") val userId: String,
    val content: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("avatar_url") val avatarUrl: String?
)
