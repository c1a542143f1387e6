package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only workoutId and muscleGroup carry SerializedName names, and every field is non-null.
 */
data class ExerciseDto(
    val id: Long,
    @SerializedName("workout_id") val workoutId: Long,
    val name: String,
    val sets: Int,
    val reps: Int,
    val weight: Double,
    @SerializedName("muscle_group") val muscleGroup: String
)
