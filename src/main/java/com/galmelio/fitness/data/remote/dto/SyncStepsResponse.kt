/*
 * Result of a step sync; any field left unset reads as false or zero.
 */
package com.galmelio.fitness.data.remote.dto

data class SyncStepsResponse(
    val success: Boolean = false,
    val steps: Int = 0,
    val skipped: Boolean = false,
)
