package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so an entry can be built without arguments.
 */
data class MealHistoryEntry(
    val id: String = "",
    @b_2("meal_type") val mealType: String = "",
    @b_2("total_calories") val totalCalories: Int = 0,
    @b_2("created_at") val createdAt: String = ""
)
