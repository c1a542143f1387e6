package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

//
// 🛡️ Squad DTOs
//

data class SquadDto(
    val id: String,
    val name: String,
    val description: String,
    @SerializedName("member_count") val memberCount: Int,
    @SerializedName("created_by") val createdBy: String,
    @SerializedName("group_streak_days") val groupStreakDays: Int,
    @SerializedName("total_workouts") val totalWorkouts: Int,
    @SerializedName("created_at") val createdAt: String
)
