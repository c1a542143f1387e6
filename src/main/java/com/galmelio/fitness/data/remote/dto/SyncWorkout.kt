/*
 * One workout to sync with its exercises; only name and type are required, and the start and
 * completion times may be null.
 */
package com.galmelio.fitness.data.remote.dto

data class SyncWorkout(
    val name: String,
    val type: String,
    val isCompleted: Boolean = false,
    val durationMinutes: Int = 0,
    val caloriesBurned: Int = 0,
    val distanceKm: Float = 0f,
    val startedAt: String? = null,
    val completedAt: String? = null,
    val exercises: List<SyncExercise> = emptyList(),
)
