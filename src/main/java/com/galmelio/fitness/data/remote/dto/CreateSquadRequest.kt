/*
 * Request body for a new squad; maxMembers is 25 unless passed.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CreateSquadRequest(
    val name: String,
    val description: String,
    @SerializedName("maxMembers") val maxMembers: Int = 25,
)
