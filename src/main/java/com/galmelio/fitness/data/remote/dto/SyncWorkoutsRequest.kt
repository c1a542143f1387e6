/*
 * Groups several workouts so they are sent as one batch.
 */
package com.galmelio.fitness.data.remote.dto

data class SyncWorkoutsRequest(val workouts: List<SyncWorkout>)
