/*
 * Request body for a pact, holding a buddyId, a described goal with its type and value, and start
 * and end dates, which Gson sends as JSON.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CreatePactRequest(
    @SerializedName("buddyId") val buddyId: String,
    @SerializedName("goalDescription") val goalDescription: String,
    @SerializedName("goalType") val goalType: String,
    @SerializedName("goalValue") val goalValue: Double,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
)
