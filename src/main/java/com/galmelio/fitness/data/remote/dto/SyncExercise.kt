/*
 * One exercise to sync; only name is required, and muscle group defaults to "FULL_BODY".
 */
package com.galmelio.fitness.data.remote.dto

data class SyncExercise(
    val name: String,
    val muscleGroup: String = "FULL_BODY",
    val sets: Int = 0,
    val reps: Int = 0,
    val weightKg: Float = 0f,
    val durationSeconds: Int = 0,
)
