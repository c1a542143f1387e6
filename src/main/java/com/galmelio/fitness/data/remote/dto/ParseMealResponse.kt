/*
 * Wraps the single parsed meal returned for a parse request.
 */
package com.galmelio.fitness.data.remote.dto

data class ParseMealResponse(val meal: MealResult)
