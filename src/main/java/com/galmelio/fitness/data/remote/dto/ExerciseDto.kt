package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only workoutId and muscleGroup carry b_2 names, and every field is non-null.
 */
data class ExerciseDto(
    val id: Long,
    @b_2("workout_id") val workoutId: Long,
    val name: String,
    val sets: Int,
    val reps: Int,
    val weight: Double,
    @b_2("muscle_group") val muscleGroup: String
)
