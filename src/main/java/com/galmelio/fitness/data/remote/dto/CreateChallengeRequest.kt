package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only description has a default, an empty string, so callers may omit it.
 */
data class CreateChallengeRequest(
    val title: String,
    val description: String = "",
    @b_2("goalType") val goalType: String,
    @b_2("goalValue") val goalValue: Double,
    @b_2("startDate") val startDate: String,
    @b_2("endDate") val endDate: String,
)
