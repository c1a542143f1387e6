/*
 * Describes one challenge as the server sends it. Gson's SerializedName maps the snake_case JSON
 * keys onto camelCase properties.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ChallengeDto(
    val id: String,
    val title: String,
    val description: String,
    val type: String,
    @SerializedName("goal_type") val goalType: String,
    @SerializedName("goal_value") val goalValue: Double,
    @SerializedName("current_value") val currentValue: Double,
    @SerializedName("participant_count") val participantCount: Int,
    @SerializedName("is_completed") val isCompleted: Int,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("reward_description") val rewardDescription: String?
)
