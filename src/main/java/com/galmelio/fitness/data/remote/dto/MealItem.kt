package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * calories is a whole number while the macros are doubles, all defaulting to zero.
 */
data class MealItem(
    val name: String = "",
    val quantity: String = "",
    val calories: Int = 0,
    @b_2("protein_g") val proteinG: Double = 0.0,
    @b_2("carbs_g")   val carbsG: Double = 0.0,
    @b_2("fat_g")     val fatG: Double = 0.0
)
