/*
 * Maps one pact between two users from snake_case JSON keys using Gson's SerializedName; the two
 * user names and createdAt may be null, while the other fields are required.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * isActive arrives as an Int rather than a Boolean.
 */
data class PactDto(
    val id: String,
    @SerializedName("user_id_1") val userId1: String,
    @SerializedName("user_id_2") val userId2: String,
    @SerializedName("goal_description") val goalDescription: String,
    @SerializedName("goal_type") val goalType: String,
    @SerializedName("goal_value") val goalValue: Double,
    @SerializedName("is_active") val isActive: Int,
    @SerializedName("user1_name") val user1Name: String?,
    @SerializedName("user2_name") val user2Name: String?,
    @SerializedName("created_at") val createdAt: String?,
)
