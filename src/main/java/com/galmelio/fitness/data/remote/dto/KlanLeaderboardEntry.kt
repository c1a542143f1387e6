/*
 * One klan leaderboard row, pairing a user's points and streak with display details.
 */
package com.galmelio.fitness.data.remote.dto

data class KlanLeaderboardEntry(
    val user_id: String,
    val points: Int = 0,
    val streak_days: Int = 0,
    val display_name: String = "",
    val email: String = ""
)
