/*
 * Holds one day's meal count and macro totals, with a zero default for every field.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TodaySummary(
    @SerializedName("meal_count") val mealCount: Int = 0,
    @SerializedName("total_calories") val totalCalories: Int = 0,
    @SerializedName("total_protein_g") val totalProteinG: Double = 0.0,
    @SerializedName("total_carbs_g") val totalCarbsG: Double = 0.0,
    @SerializedName("total_fat_g") val totalFatG: Double = 0.0,
)
