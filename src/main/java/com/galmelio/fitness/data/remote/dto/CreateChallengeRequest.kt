/*
 * Request body carrying a challenge's title, goal and date range; Gson writes each property under
 * a key matching its name.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CreateChallengeRequest(
    val title: String,
    val description: String = "",
    @SerializedName("goalType") val goalType: String,
    @SerializedName("goalValue") val goalValue: Double,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
)
