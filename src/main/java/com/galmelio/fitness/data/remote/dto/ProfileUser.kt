/*
 * Profile fields named in snake_case to match JSON keys directly; only id lacks a default.
 */
package com.galmelio.fitness.data.remote.dto

data class ProfileUser(
    val id: String,
    val email: String = "",
    val display_name: String = "",
    val avatar_url: String? = null,
    val level: Int = 1,
    val total_xp: Int = 0,
    val current_streak_days: Int = 0,
    val created_at: String = "",
)
