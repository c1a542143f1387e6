/*
 * Request body for a new workout; notes defaults to empty.
 */
package com.galmelio.fitness.data.remote.dto

data class CreateWorkoutRequest(
    val name: String,
    val type: String,
    val notes: String = ""
)
