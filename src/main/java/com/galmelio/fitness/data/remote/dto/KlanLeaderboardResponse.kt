/*
 * Wraps a list of KlanLeaderboardEntry rows under the leaderboard key.
 */
package com.galmelio.fitness.data.remote.dto

data class KlanLeaderboardResponse(
    val leaderboard: List<KlanLeaderboardEntry>
)
