/*
 * Holds one meal from a history listing, read from JSON.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a key missing from the JSON keeps that default.
 */
data class MealHistoryEntry(
    val id: String = "",
    @SerializedName("meal_type") val mealType: String = "",
    @SerializedName("total_calories") val totalCalories: Int = 0,
    @SerializedName("created_at") val createdAt: String = ""
)
