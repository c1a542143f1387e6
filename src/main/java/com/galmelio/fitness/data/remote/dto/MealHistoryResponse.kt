/*
 * Wraps meal history entries, and a missing "meals" key yields an empty list.
 */
package com.galmelio.fitness.data.remote.dto

data class MealHistoryResponse(
    val meals: List<MealHistoryEntry> = emptyList()
)
