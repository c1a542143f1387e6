/*
 * Pairs a user's profile details with their summed activity totals.
 */
package com.galmelio.fitness.data.remote.dto

data class ProfileResponse(
    val user: ProfileUser,
    val stats: ProfileStats,
)
