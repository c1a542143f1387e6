package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only muscleGroup carries a SerializedName annotation, naming itself as the argument.
 */
data class AddExerciseRequest(
    val name: String,
    val sets: Int,
    val reps: Int,
    val weight: Double,
    @field:SerializedName("muscleGroup") val muscleGroup: String
)
