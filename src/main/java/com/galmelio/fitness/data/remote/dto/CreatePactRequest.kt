package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * None of the six fields has a default, so every one must be supplied.
 */
data class CreatePactRequest(
    @b_2("buddyId") val buddyId: String,
    @b_2("goalDescription") val goalDescription: String,
    @b_2("goalType") val goalType: String,
    @b_2("goalValue") val goalValue: Double,
    @b_2("startDate") val startDate: String,
    @b_2("endDate") val endDate: String,
)
