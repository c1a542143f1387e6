package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * No defaults, unlike the Klan DTOs; only avatarUrl and rank accept null.
 */
data class LeaderboardEntry(
    val id: String,
    @field:b_2("display_name") val displayName: String,
    @field:b_2("avatar_url") val avatarUrl: String?,
    @field:b_2("total_xp") val totalXp: Int,
    val rank: Int?
)
