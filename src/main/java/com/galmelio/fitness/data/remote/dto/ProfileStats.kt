/*
 * Activity totals for a profile; each count defaults to zero.
 */
package com.galmelio.fitness.data.remote.dto

data class ProfileStats(
    val totalWorkouts: Int = 0,
    val totalMinutes: Int = 0,
    val totalCalories: Int = 0,
)
