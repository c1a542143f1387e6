/*
 * Request body naming the squad that a motivation message is for.
 */
package com.galmelio.fitness.data.remote.dto

data class MotivationRequest(
    val squadId: String,
)
