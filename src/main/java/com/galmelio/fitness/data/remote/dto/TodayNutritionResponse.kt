/*
 * Wraps a day's nutrition totals under a top-level "today" object.
 */
package com.galmelio.fitness.data.remote.dto

data class TodayNutritionResponse(
    val today: TodaySummary,
)
