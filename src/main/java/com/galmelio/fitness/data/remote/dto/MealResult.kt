/*
 * Holds a meal result: the raw input text, the meal type, the per-item breakdown and meal-wide
 * totals for calories and macronutrients. Keys missing from the JSON keep their defaults, so the
 * meal type falls back to "snack".
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MealResult(
    @SerializedName("raw_input")        val rawInput: String = "",
    @SerializedName("meal_type")        val mealType: String = "snack",
    val items: List<MealItem> = emptyList(),
    @SerializedName("total_calories")   val totalCalories: Int = 0,
    @SerializedName("total_protein_g")  val totalProteinG: Double = 0.0,
    @SerializedName("total_carbs_g")    val totalCarbsG: Double = 0.0,
    @SerializedName("total_fat_g")      val totalFatG: Double = 0.0
)
