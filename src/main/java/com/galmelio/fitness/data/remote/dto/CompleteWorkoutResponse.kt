/*
 * Result of completing a workout. xpEarned is read from the JSON key with the same name.
 */
package com.galmelio.fitness.data.remote.dto

data class CompleteWorkoutResponse(
    val success: Boolean,
    val xpEarned: Int
)
