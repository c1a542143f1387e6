package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only muscleGroup carries a b_2 annotation, naming itself as the argument.
 */
data class AddExerciseRequest(
    val name: String,
    val sets: Int,
    val reps: Int,
    val weight: Double,
    @field:b_2("muscleGroup") val muscleGroup: String
)
