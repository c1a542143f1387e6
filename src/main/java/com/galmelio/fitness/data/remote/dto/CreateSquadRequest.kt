package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * When the caller gives no limit, maxMembers falls back to 25.
 */
data class CreateSquadRequest(
    val name: String,
    val description: String,
    @b_2("maxMembers") val maxMembers: Int = 25,
)
