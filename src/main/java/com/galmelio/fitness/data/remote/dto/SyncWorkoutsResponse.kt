/*
 * Reports how many workouts synced out of the total, both counts defaulting to zero.
 */
package com.galmelio.fitness.data.remote.dto

data class SyncWorkoutsResponse(val synced: Int = 0, val total: Int = 0)
