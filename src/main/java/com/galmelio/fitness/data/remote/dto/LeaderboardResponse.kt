/*
 * Wraps the list read from the JSON key "leaderboard" in a response body.
 */
package com.galmelio.fitness.data.remote.dto

data class LeaderboardResponse(
    val leaderboard: List<LeaderboardEntry>
)
