/*
 * Request body that carries the new display name for a profile update.
 */
package com.galmelio.fitness.data.remote.dto

data class UpdateProfileRequest(
    val displayName: String,
)
