package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * mealType defaults to "snack", while other fields default to empty or zero.
 */
data class MealResult(
    @b_2("raw_input")        val rawInput: String = "",
    @b_2("meal_type")        val mealType: String = "snack",
    val items: List<MealItem> = emptyList(),
    @b_2("total_calories")   val totalCalories: Int = 0,
    @b_2("total_protein_g")  val totalProteinG: Double = 0.0,
    @b_2("total_carbs_g")    val totalCarbsG: Double = 0.0,
    @b_2("total_fat_g")      val totalFatG: Double = 0.0
)
