/*
 * Carries points and streakDays, both zero by default, with camelCase names unlike the sibling
 * DTOs.
 */
package com.galmelio.fitness.data.remote.dto

data class KlanMyStats(
    val points: Int = 0,
    val streakDays: Int = 0
)
