/*
 * Holds badge text; title has a fixed default, description and tagline default empty.
 */
package com.galmelio.fitness.data.remote.dto

data class BadgeResult(
    val title: String = "Achievement Unlocked",
    val description: String = "",
    val tagline: String = ""
)
