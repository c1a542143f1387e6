/*
 * One leaderboard row; @field puts each SerializedName on a backing field for Gson, and avatarUrl
 * and rank may be null.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class LeaderboardEntry(
    val id: String,
    @field:SerializedName("display_name") val displayName: String,
    @field:SerializedName("avatar_url") val avatarUrl: String?,
    @field:SerializedName("total_xp") val totalXp: Int,
    val rank: Int?
)
