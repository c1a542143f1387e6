/*
 * Post request body; with Gson's default settings, a null imageUrl or workoutStats is left out,
 * and workoutStats nests as a JSON object.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CreatePostRequest(
    val type: String,
    val content: String,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("workoutStats") val workoutStats: Map<String, Any>? = null,
)
