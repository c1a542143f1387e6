/*
 * Wraps the list of workouts returned under the "workouts" key.
 */
package com.galmelio.fitness.data.remote.dto

data class WorkoutsResponse(
    val workouts: List<WorkoutDto>,
)
