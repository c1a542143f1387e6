/*
 * Request body carrying raw meal text, with mealType defaulting to "snack" when not given.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ParseMealRequest(
    val input: String,
    @SerializedName("mealType") val mealType: String = "snack",
)
