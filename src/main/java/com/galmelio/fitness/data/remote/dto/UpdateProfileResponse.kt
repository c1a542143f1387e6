/*
 * Result of a profile update: a success flag plus the display name.
 */
package com.galmelio.fitness.data.remote.dto

data class UpdateProfileResponse(
    val success: Boolean,
    val displayName: String = "",
)
