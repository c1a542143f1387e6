package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * A post with no image or stats can leave both nullable fields at null.
 */
data class CreatePostRequest(
    val type: String,
    val content: String,
    @b_2("imageUrl") val imageUrl: String? = null,
    @b_2("workoutStats") val workoutStats: Map<String, Any>? = null,
)
