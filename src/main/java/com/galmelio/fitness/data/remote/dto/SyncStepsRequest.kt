/*
 * Carries a step count to sync, plus a client cache timestamp that defaults to 0.
 */
package com.galmelio.fitness.data.remote.dto

data class SyncStepsRequest(val steps: Int, val client_cache_timestamp: Long = 0L)
