/*
 * Holds one monthly challenge as the server sends it; only id and title have no defaults.
 */
package com.galmelio.fitness.data.remote.dto

data class MonthlyChallenge(
    val id: String,
    val title: String,
    val description: String = "",
    val goal_type: String = "",
    val goal_value: Double = 0.0,
    val current_value: Double = 0.0,
    val participant_count: Int = 0,
    val month: String = "",
)
