package com.galmelio.fitness.data.remote.dto

/**
 * earned_at keeps its underscore name and has no SerializedName annotation, unlike ExerciseDto.
 */
data class KlanBadge(val id: String, val name: String, val emoji: String = "🏅", val earned_at: String = "")
