/*
 * Describes one food item with its portion, calories and macronutrient grams, mapping snake_case
 * JSON keys onto camelCase properties.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MealItem(
    val name: String = "",
    val quantity: String = "",
    val calories: Int = 0,
    @SerializedName("protein_g") val proteinG: Double = 0.0,
    @SerializedName("carbs_g")   val carbsG: Double = 0.0,
    @SerializedName("fat_g")     val fatG: Double = 0.0
)
