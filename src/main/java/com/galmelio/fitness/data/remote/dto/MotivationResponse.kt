/*
 * Reply carrying a message; postId defaults to empty when not given.
 */
package com.galmelio.fitness.data.remote.dto

data class MotivationResponse(
    val message: String,
    val postId: String = "",
)
