/*
 * Mirrors one workout record and maps its snake_case JSON keys to camelCase properties.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class WorkoutDto(
    val id: Long,
    @SerializedName("user_id") val userId: String,
    val name: String,
    val type: String,
    @SerializedName("duration_minutes") val durationMinutes: Int?,
    @SerializedName("calories_burned") val caloriesBurned: Int?,
    @SerializedName("distance_km") val distanceKm: Double?,
    val notes: String?,
    @SerializedName("is_completed") val isCompleted: Int,
    @SerializedName("started_at") val startedAt: String,
    @SerializedName("completed_at") val completedAt: String?,
)
